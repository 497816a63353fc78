/*
 * Creates, once when the class loads, a shared composable lambda whose body is the
 * CheckBoxIconContent singleton.
 */
package nl.fennotec.app.dashboard.mobile.extradata;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class BuyExtraDataComposables {
  public static final ComposableLambdaImpl checkBoxIconLambda;

  static {
    CheckBoxIconContent content = CheckBoxIconContent.INSTANCE;
    Object ignored = androidx.compose.runtime.internal.a_2.a;
    checkBoxIconLambda = new ComposableLambdaImpl(702386138, content, false);
  }
}
