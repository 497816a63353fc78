/*
 * Abstract data binding for the activity_splash layout, holding an error view, a logo, a snowfall
 * view and a video player, plus two bindable variables: an owner and a view model. The setters are
 * abstract, and the getters return the stored fields directly. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_splash layout id. The
 * non-deprecated factories first read the mapper from BinderMapperRegistry.
 */
package nl.fennotec.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.jetradarmobile.snowfall.SnowfallView;

import binding.BinderMapperRegistry;

import viewmodel.PlaybackSessionViewModel;

import nl.fennotec.app.R;
import nl.fennotec.app.generic.widget.ErrorLoadingView;
import nl.fennotec.app.presentation.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public PlaybackSessionViewModel mOwner;

  public SplashViewModel mViewModel;

  public final ErrorLoadingView errorView;

  public final ImageView logo;

  public final SnowfallView snow;

  public final StyledPlayerView videoPlayer;

  public ActivitySplashBinding(Object _bindingComponent, View _root,
      ErrorLoadingView errorView, ImageView logo, SnowfallView snowfall,
      StyledPlayerView playerView) {
    // The last argument is the number of observed local fields, so one field here is watched for
    // changes.
    super(_bindingComponent, _root, 1);
    this.errorView = errorView;
    this.logo = logo;
    this.snow = snowfall;
    this.videoPlayer = playerView;
  }

  public abstract void setOwner(PlaybackSessionViewModel owner);

  public abstract void setViewModel(SplashViewModel viewModel);

  public PlaybackSessionViewModel getOwner() { return mOwner; }

  public SplashViewModel getViewModel() { return mViewModel; }

  public static ActivitySplashBinding inflate(LayoutInflater inflater) {
    // Reading the mapper makes sure the registry class is initialized.
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    // With two arguments this resolves to the deprecated overload taking an Object, so it inflates
    // with a null component and no parent.
    return inflate(inflater, null);
  }

  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    // Forwards to the deprecated four-argument overload with a null component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on the library returning the binding class registered for activity_splash.
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, root,
        attachToRoot, component);
  }

  @Deprecated
  public static ActivitySplashBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivitySplashBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_splash, null,
        false, component);
  }

  public static ActivitySplashBinding bind(View view) {
    DataBinderMapperImpl mapper = BinderMapperRegistry.mapper;
    // Asks the data binding library for the activity_splash binding of view, with no binding
    // component, and casts the result to this abstract type.
    return (ActivitySplashBinding) ViewDataBinding.bind(null, view, R.layout.activity_splash);
  }
}
