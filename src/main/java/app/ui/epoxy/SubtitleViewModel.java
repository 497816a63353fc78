/*
 * Epoxy-style list model for a full-width SubtitleTextView whose subtitle is required and can be
 * given as a string resource id or as text. requiredFlags has two bits, and bit 1 is the one both
 * subtitle setters mark and c() checks after adding the model to the controller. A full bind, and
 * any bind after a previous model of another type, passes null to setTopPadding and then sets the
 * subtitle. A bind against a previous SubtitleViewModel only sets the subtitle again when its data
 * differs and does not touch padding. subtitleData is the only field beyond the base class used in
 * equals and hashCode.
 */
package app.ui.epoxy;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;

import java.util.BitSet;

public final class SubtitleViewModel extends u_2 implements y_2<SubtitleTextView> {
    /**
     * Two bits are allocated; bit 1 is the one the setters mark and c() reads.
     */
    public final BitSet requiredFlags = new BitSet(2);
    public final g0_2 subtitleData = new g0_2();

    @Override // com.airbnb.epoxy.u_2
    public void c(p_2 controller) {
        controller.addInternal(this);
        d(controller);
        // Runs after addInternal, so a model without a subtitle is already with the controller
        // when this throws.
        if (!this.requiredFlags.get(1)) {
            throw new IllegalStateException("A value is required for setSubtitle");
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public int l() {
        return 0;
    }

    @Override // com.airbnb.epoxy.u_2
    public void t(Object view) {
    }

    @Override // com.airbnb.epoxy.u_2
    public u_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override // com.airbnb.epoxy.u_2
    public void f(u_2 previousModel, Object view) {
        SubtitleTextView subtitleTextView = (SubtitleTextView) view;
        if (!(previousModel instanceof SubtitleViewModel)) {
            // A full bind resets top padding to null before setting the subtitle; the diff path
            // below leaves padding as the previous bind left it.
            subtitleTextView.setTopPadding(null);
            subtitleTextView.setSubtitle(this.subtitleData.b(subtitleTextView.getContext()));
            return;
        }
        g0_2 subtitleData = this.subtitleData;
        g0_2 previousSubtitleData = ((SubtitleViewModel) previousModel).subtitleData;
        // subtitleData is final and never null, so setSubtitle runs only when the data differs
        // from the previous model's.
        if (subtitleData != null) {
            if (!subtitleData.equals(previousSubtitleData)) {
                subtitleTextView.setSubtitle(this.subtitleData.b(subtitleTextView.getContext()));
            }
        } else if (previousSubtitleData != null) {
            subtitleTextView.setSubtitle(this.subtitleData.b(subtitleTextView.getContext()));
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public void g(Object view) {
        SubtitleTextView subtitleTextView = (SubtitleTextView) view;
        subtitleTextView.setTopPadding(null);
        subtitleTextView.setSubtitle(this.subtitleData.b(subtitleTextView.getContext()));
    }

    @Override // com.airbnb.epoxy.u_2
    public int k(int spanCount) {
        return spanCount;
    }

    @Override // com.airbnb.epoxy.y_2
    public void a(Object view, int position) {
        u(position, "The model was changed between being added to the controller and being bound.");
    }

    @Override // com.airbnb.epoxy.y_2
    public void b(int position, Object view) {
        u(position, "The model was changed during the bind call.");
    }

    @Override // com.airbnb.epoxy.u_2
    public int hashCode() {
        // Five zero terms: hash is super.hashCode() times 31^5, e.g. 28629151 for a base hash of
        // 1, and the subtitle hash is added without a further multiply.
        int hash = ((((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31;
        g0_2 subtitleData = this.subtitleData;
        return hash + (subtitleData != null ? subtitleData.hashCode() : 0);
    }

    @Override // com.airbnb.epoxy.u_2
    public View i(RecyclerView parent) {
        SubtitleTextView subtitleTextView = new SubtitleTextView(parent.getContext());
        subtitleTextView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return subtitleTextView;
    }

    @Override // com.airbnb.epoxy.u_2
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Base-class equality must hold as well as equal subtitle data.
        if (!(obj instanceof SubtitleViewModel) || !super.equals(obj)) {
            return false;
        }
        SubtitleViewModel other = (SubtitleViewModel) obj;
        g0_2 subtitleData = this.subtitleData;
        g0_2 otherSubtitleData = other.subtitleData;
        return subtitleData != null ? subtitleData.equals(otherSubtitleData) : otherSubtitleData == null;
    }

    @Override // com.airbnb.epoxy.u_2
    public String toString() {
        // The topPadding part is fixed text, because the model keeps no padding value and always
        // binds null.
        return "SubtitleViewModel_{topPadding_Integer=null, subtitle_StringAttributeData=" + this.subtitleData + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.u_2
    public int j() {
        // The view exists only through i(), so any request for a layout resource id throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    /**
     * Returns the model typed as SubtitleViewModel, so subtitle() can be chained directly after
     * id().
     */
    @Override
    public SubtitleViewModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * The resource-id overload has no null case; it marks bit 1 and passes the id to subtitleData.
     */
    public SubtitleViewModel subtitle(int subtitleRes) {
        q();
        this.requiredFlags.set(1);
        this.subtitleData.a(subtitleRes);
        return this;
    }

    /**
     * Bit 1 is set before the null check, so a null subtitle leaves the flag set while
     * IllegalArgumentException is thrown and subtitleData keeps its old content.
     */
    public SubtitleViewModel subtitle(CharSequence subtitle) {
        q();
        this.requiredFlags.set(1);
        if (subtitle == null) {
            throw new IllegalArgumentException("subtitle cannot be null");
        }
        g0_2 subtitleData = this.subtitleData;
        subtitleData.a = subtitle;
        subtitleData.b = 0;
        return this;
    }
}
