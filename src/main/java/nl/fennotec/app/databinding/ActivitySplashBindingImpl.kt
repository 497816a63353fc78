/*
 * Binds the splash screen layout to a SplashViewModel and a PlaybackSessionViewModel with a
 * dirty-bit scheme: each setter or observed change ORs a bit into mDirtyFlags and requests a
 * rebind, and executeBindings later takes and clears the bits under the object's lock and updates
 * only the views those bits affect. The view model's errorState LiveData drives the error view and
 * the status-bar layout, the owner is handed to the included news layout binding, and a click on
 * the logo posts an about-app navigation event.
 */
package nl.fennotec.app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.runtime.n2_2
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import callback.OnClickListener
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.jetradarmobile.snowfall.SnowfallView
import nl.fennotec.app.BR
import nl.fennotec.app.R
import nl.fennotec.app.generic.widget.BelowStatusBarLinearLayout
import nl.fennotec.app.generic.widget.ErrorLoadingView
import nl.fennotec.app.presentation.splash.SplashNavigationAction
import nl.fennotec.app.presentation.splash.SplashViewModel
import playback.PlaybackSessionViewModel
import uistate.UiState

class ActivitySplashBindingImpl private constructor(
    bindingComponent: d2.d_2?,
    view: View,
    bindings: Array<Any?>,
) : ActivitySplashBinding(bindingComponent, view, bindings[3] as ErrorLoadingView?, bindings[2] as ImageView?, bindings[6] as SnowfallView?, bindings[5] as StyledPlayerView?), OnClickListener.Listener {

    /**
     * mapBindings fills a 7-slot array; the primary constructor reads slots 2, 3, 5 and 6 for the
     * base class, and slots 0, 1 and 4 are read in init.
     */
    constructor(bindingComponent: d2.d_2?, view: View) : this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds))

    /**
     * Bits: 1 errorState value changed, 2 owner set, 4 view model set, 8 full invalidate; the -1
     * start lasts only until invalidateAll in init sets it to 8.
     */
    private var mDirtyFlags = -1L

    private val belowStatusBarLayout: BelowStatusBarLinearLayout
    private val newsLayout: LayoutNewsBinding
    private val aboutAppListener: OnClickListener

    init {
        val fl = bindings[0] as FrameLayout
        this.belowStatusBarLayout = bindings[1] as BelowStatusBarLinearLayout
        this.belowStatusBarLayout.tag = null
        this.errorView.tag = null
        this.logo.tag = null
        this.newsLayout = bindings[4] as LayoutNewsBinding
        setContainedBinding(this.newsLayout)
        fl.tag = null
        view.setTag(R.id.dataBinding, this)
        // Id 1 is passed back to onClick, which ignores it because this is the only listener.
        aboutAppListener = OnClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Ids 6 and 13 match the ids the setters pass to notifyPropertyChanged; any other id returns
     * false so the variable is reported as not belonging to this layout.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean = when {
        6 == variableId -> {
            setOwner(variable as PlaybackSessionViewModel?)
            true
        }
        13 == variableId -> {
            setViewModel(variable as SplashViewModel?)
            true
        }
        else -> false
    }

    override fun setOwner(owner: PlaybackSessionViewModel?) {
        this.mOwner = owner
        // The flag write is locked because executeBindings reads and clears the flags under the
        // same lock.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(6)
        requestRebind()
    }

    override fun setViewModel(viewModel: SplashViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        requestRebind()
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any,
        fieldId: Int,
    ): Boolean {
        // Only local field 0 is registered, by readViewModelErrorState for the errorState
        // LiveData, so other ids are reported as unhandled.
        if (localFieldId != 0) return false
        return onChangeViewModelErrorState(`object` as LiveData<*>, fieldId)
    }

    private fun onChangeViewModelErrorState(
        ViewModelErrorState: LiveData<*>,
        fieldId: Int,
    ): Boolean {
        // Only a whole-value change (BR._all) marks bit 1.
        if (fieldId != BR._all) return false
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    override fun setLifecycleOwner(lifecycleOwner: LifecycleOwner?) {
        super.setLifecycleOwner(lifecycleOwner)
        newsLayout.setLifecycleOwner(lifecycleOwner)
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) return true
        }
        // Pending work in the included news binding counts too, even when this binding has no
        // flags set.
        return newsLayout.hasPendingBindings()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning instead of OR-ing leaves only bit 8, which every mask in executeBindings
            // contains, so all views are rebound.
            mDirtyFlags = 8L
        }
        newsLayout.invalidateAll()
        requestRebind()
    }

    override fun executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving during binding
        // sets fresh bits for the next pass.
        val dirtyFlags: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }

        val owner = owner
        val viewModel = viewModel
        var ldReadViewModelErrorState: UiState? = null

        // 0xd covers bits 1, 4 and 8. Example: setViewModel alone leaves flags 4, and 4 and 0xd is
        // nonzero, so errorState is re-read and re-registered.
        if (dirtyFlags and 0xdL != 0L) {
            ldReadViewModelErrorState = readViewModelErrorState(viewModel)
        }

        if (dirtyFlags and 0xdL != 0L) {
            // A null view model or an unset LiveData value falls back to UiState.Content.
            errorView!!.state = ldReadViewModelErrorState ?: UiState.Content
            n2_2.e(belowStatusBarLayout, ldReadViewModelErrorState)
        }
        // The listener and background colour never change, so they are set only on a full
        // invalidate.
        if (dirtyFlags and 0x8L != 0L) {
            logo.setOnClickListener(aboutAppListener)
            newsLayout.setBackgroundColor(root.context.getColor(R.color.white))
        }
        // 0xa covers bits 2 and 8, so the owner reaches the news layout when it changes or on a
        // full invalidate.
        if (dirtyFlags and 0xaL != 0L) {
            newsLayout.setViewModel(owner)
        }
        executeBindingsOn(newsLayout)
    }

    private fun readViewModelErrorState(viewModel: SplashViewModel?): UiState? {
        val ViewModelErrorState = viewModel?.errorState
        // Registering slot 0 with the current LiveData, or null, is what routes its later changes
        // to onFieldChange with localFieldId 0.
        updateLiveDataRegistration(0, ViewModelErrorState)

        var errorState: UiState? = null
        if (ViewModelErrorState != null) {
            errorState = ViewModelErrorState.value as UiState?
        }
        return errorState
    }

    override fun onClick(sourceView: Int) {
        // With no view model bound the click is dropped; otherwise OpenAboutApp is set on the view
        // model's navigationEvents.
        viewModel?.let {
            val navigation: SplashNavigationAction = SplashNavigationAction.OpenAboutApp
            it.navigationEvents.setValue(navigation)
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts
        private val sViewsWithIds: SparseIntArray

        init {
            sIncludes = ViewDataBinding.IncludedLayouts(7)
            val includes = arrayOf("layout_news")
            // The news layout is included under slot 1 and its binding lands in slot 4;
            // video_player and snow are found by id into slots 5 and 6.
            sIncludes.setIncludes(1, includes, intArrayOf(4), intArrayOf(R.layout.layout_news))
            sViewsWithIds = SparseIntArray().apply {
                put(R.id.video_player, 5)
                put(R.id.snow, 6)
            }
        }
    }
}
