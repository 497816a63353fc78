/*
 * Creates the data binding object for a view from its layout resource id. getDataBinder first
 * translates the layout id through layoutIds into an index from 1 to 10. It then requires the
 * view's tag to equal the matching layout tag string before constructing that layout's binding
 * class. An unknown layout yields null, a null tag a RuntimeException and a wrong tag an
 * IllegalArgumentException. collectDependencies names two further mappers, and tag and
 * property-name lookups are delegated to DataBinderLookup.
 */
package nl.fennotec.app;

import android.util.SparseIntArray;
import android.view.View;

import androidx.compose.foundation.text.p_2;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import nl.fennotec.app.databinding.ActivitySplashBindingImpl;
import nl.fennotec.app.databinding.ActivitySweaterCampaignBindingImpl;
import nl.fennotec.app.databinding.FragmentDashboardBindingImpl;
import nl.fennotec.app.databinding.LayoutNewsBindingImpl;
import nl.fennotec.app.databinding.ViewAllInOneRenewalLoadingBindingImpl;
import nl.fennotec.app.databinding.ViewAllInOneRenewalOfferBindingImpl;
import nl.fennotec.app.databinding.ViewEnergyRenewalLoadingBindingImpl;
import nl.fennotec.app.databinding.ViewEnergyRenewalOfferBindingImpl;
import nl.fennotec.app.databinding.ViewKeyValueBindingImpl;
import nl.fennotec.app.databinding.ViewKeyValueSummaryBindingImpl;

public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout resource ids to the internal binding index used below.
    public static final SparseIntArray layoutIds;

    static {
        // Capacity 10 matches the ten entries below. Indices start at 1 because SparseIntArray.get
        // returns 0 for a missing key, which getDataBinder treats as an unknown layout.
        layoutIds = new SparseIntArray(10);
        layoutIds.put(R.layout.activity_splash, 1);
        layoutIds.put(R.layout.activity_sweater_campaign, 2);
        layoutIds.put(R.layout.fragment_dashboard, 3);
        layoutIds.put(R.layout.layout_news, 4);
        layoutIds.put(R.layout.view_all_in_one_renewal_loading, 5);
        layoutIds.put(R.layout.view_all_in_one_renewal_offer, 6);
        layoutIds.put(R.layout.view_energy_renewal_loading, 7);
        layoutIds.put(R.layout.view_energy_renewal_offer, 8);
        layoutIds.put(R.layout.view_key_value, 9);
        layoutIds.put(R.layout.view_key_value_summary, 10);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Lists the base adapters mapper and the com.airbnb.epoxy.databinding mapper, in a list
        // newly built on each call.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Layouts not in the table give 0, skip every check and fall through to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only registered layouts reach the tag check; a view without a tag then throws
            // RuntimeException rather than returning null.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case accepts exactly one tag, the layout name with a layout/ prefix and an _0
            // suffix, and builds that layout's binding class from the component and view.
            switch(localizedLayoutId) {
                case  1: {
                    // The literal's equals is called on the tag, so a tag that is not a String
                    // fails the match and reaches the IllegalArgumentException instead of throwing
                    // ClassCastException.
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for activity_splash is invalid. Received: ", tag));
                }
                case  2: {
                    if ("layout/activity_sweater_campaign_0".equals(tag)) {
                        return new ActivitySweaterCampaignBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for activity_sweater_campaign is invalid. Received: ", tag));
                }
                case  3: {
                    if ("layout/fragment_dashboard_0".equals(tag)) {
                        return new FragmentDashboardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for fragment_dashboard is invalid. Received: ", tag));
                }
                case  4: {
                    // Example: layout_news maps to index 4 and needs the tag layout/layout_news_0;
                    // a tag such as layout/layout_news_1 is rejected with
                    // IllegalArgumentException.
                    if ("layout/layout_news_0".equals(tag)) {
                        return new LayoutNewsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for layout_news is invalid. Received: ", tag));
                }
                case  5: {
                    if ("layout/view_all_in_one_renewal_loading_0".equals(tag)) {
                        return new ViewAllInOneRenewalLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for view_all_in_one_renewal_loading is invalid. Received: ", tag));
                }
                case  6: {
                    if ("layout/view_all_in_one_renewal_offer_0".equals(tag)) {
                        return new ViewAllInOneRenewalOfferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for view_all_in_one_renewal_offer is invalid. Received: ", tag));
                }
                case  7: {
                    if ("layout/view_energy_renewal_loading_0".equals(tag)) {
                        return new ViewEnergyRenewalLoadingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for view_energy_renewal_loading is invalid. Received: ", tag));
                }
                case  8: {
                    if ("layout/view_energy_renewal_offer_0".equals(tag)) {
                        return new ViewEnergyRenewalOfferBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for view_energy_renewal_offer is invalid. Received: ", tag));
                }
                case  9: {
                    if ("layout/view_key_value_0".equals(tag)) {
                        return new ViewKeyValueBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for view_key_value is invalid. Received: ", tag));
                }
                case  10: {
                    if ("layout/view_key_value_summary_0".equals(tag)) {
                        return new ViewKeyValueSummaryBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException(p_2.d("The tag for view_key_value_summary is invalid. Received: ", tag));
                }
            }
        }
        // Reached only for layouts absent from layoutIds; every registered index either returns a
        // binding or throws inside the switch.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array returns null before any lookup, so views[0] below is never read out of
        // range.
        if(views.length == 0) {
            return null;
        }
        // For a registered layout only the first view's tag is checked for null; every path
        // through this method ends in null or that RuntimeException.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Forwards the tag unchanged to DataBinderLookup.layoutId.
        return DataBinderLookup.layoutId(tag);
    }

    @Override
    public String convertBrIdToString(int localId) {
        return DataBinderLookup.propertyName(localId);
    }
}
