/*
 * Composable content that gets a v_2 from androidx.navigation.compose.i_2.b with an empty
 * Navigator array. It shows NavGraph.NavHost starting from Landing.INSTANCE, giving
 * NavHostDestination the same v_2. It returns Unit in every case.
 */
package composables;

import androidx.compose.runtime.i_2;
import androidx.navigation.Navigator;
import androidx.navigation.v_2;

import app.navigation.NavGraph;
import app.timeline.details.Landing;

import stdlib.Unit;

import functions.Function2;

public final class NavHostContentLambda implements Function2 {

    public static final NavHostContentLambda INSTANCE = new NavHostContentLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        i_2 composer = (i_2) obj;
        // The flags masked with 11 decide the branch. For example, 0 gives 0, so the nav host is
        // always built; 2 and 6 both give 2, so it is built only when composer.t() returns false,
        // and otherwise composer.w() is called.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.t()) {
            final v_2 navController = androidx.navigation.compose.i_2.b(new Navigator[0], composer);
            NavGraph.NavHost(navController, Landing.INSTANCE, null, new NavHostDestination(navController), composer, 56, 4);
        } else {
            composer.w();
        }
        return Unit.INSTANCE;
    }
}
