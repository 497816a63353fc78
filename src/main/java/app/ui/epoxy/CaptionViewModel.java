/*
 * Epoxy-style list model that builds a full-width CaptionTextView in code and sets its title from
 * one required text value. title() stores the text in titleData and marks bit 0 of requiredFlags;
 * c() adds the model to the controller and then throws if that bit was never set. A full bind (g)
 * always sets the title, while a bind against a previous CaptionViewModel (f) sets it only when
 * the title data differs. equals and hashCode include titleData, so two models with different
 * titles compare as different.
 */
package app.ui.epoxy;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.g0_2;
import com.airbnb.epoxy.p_2;
import com.airbnb.epoxy.u_2;
import com.airbnb.epoxy.y_2;

import java.util.BitSet;

public final class CaptionViewModel extends u_2 implements y_2<CaptionTextView> {
    /**
     * Bit 0 records that a title was supplied; c() reads it after the model has been added.
     */
    public final BitSet requiredFlags = new BitSet(1);
    public final g0_2 titleData = new g0_2();

    @Override // com.airbnb.epoxy.u_2
    public void c(p_2 controller) {
        controller.addInternal(this);
        d(controller);
        // The check runs after addInternal, so a model without a title is already handed to the
        // controller when this throws.
        if (!this.requiredFlags.get(0)) {
            throw new IllegalStateException("A value is required for setTitle");
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public int l() {
        return 0;
    }

    @Override // com.airbnb.epoxy.u_2
    public void t(Object view) {
    }

    /**
     * The flag is set before the null check, so a null title still marks bit 0 while
     * IllegalArgumentException is thrown and titleData keeps its old content.
     */
    public CaptionViewModel title(CharSequence title) {
        q();
        this.requiredFlags.set(0);
        if (title == null) {
            throw new IllegalArgumentException("title cannot be null");
        }
        g0_2 titleData = this.titleData;
        titleData.a = title;
        titleData.b = 0;
        return this;
    }

    @Override // com.airbnb.epoxy.u_2
    public u_2 m(long id) {
        super.m(id);
        return this;
    }

    @Override // com.airbnb.epoxy.u_2
    public void f(u_2 previousModel, Object view) {
        CaptionTextView captionTextView = (CaptionTextView) view;
        // Any other previous model, including null, gets the title set outright because there is
        // no title data to compare against.
        if (!(previousModel instanceof CaptionViewModel)) {
            captionTextView.setTitle(this.titleData.b(captionTextView.getContext()));
            return;
        }
        g0_2 titleData = this.titleData;
        g0_2 previousTitleData = ((CaptionViewModel) previousModel).titleData;
        // titleData is final and assigned at construction, so this branch is the one taken;
        // setTitle runs only when the data differs from the previous model's.
        if (titleData != null) {
            if (!titleData.equals(previousTitleData)) {
                captionTextView.setTitle(this.titleData.b(captionTextView.getContext()));
            }
        } else if (previousTitleData != null) {
            captionTextView.setTitle(this.titleData.b(captionTextView.getContext()));
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public void g(Object view) {
        CaptionTextView captionTextView = (CaptionTextView) view;
        Context context = captionTextView.getContext();
        captionTextView.setTitle(this.titleData.b(context));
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
        // The four zero terms leave hash equal to super.hashCode() times 31^4 with int overflow;
        // for a base hash of 1 that is 923521, and the return gives 28629151 plus the title data's
        // hash.
        int hash = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0);
        g0_2 titleData = this.titleData;
        return (hash * 31) + (titleData != null ? titleData.hashCode() : 0);
    }

    @Override // com.airbnb.epoxy.u_2
    public View i(RecyclerView parent) {
        CaptionTextView captionTextView = new CaptionTextView(parent.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: the caption takes the full width and only the
        // height its text needs.
        captionTextView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return captionTextView;
    }

    @Override // com.airbnb.epoxy.u_2
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals must also agree, so base-class state counts alongside the title.
        if (!(obj instanceof CaptionViewModel) || !super.equals(obj)) {
            return false;
        }
        CaptionViewModel other = (CaptionViewModel) obj;
        g0_2 titleData = this.titleData;
        g0_2 otherTitleData = other.titleData;
        return titleData != null ? titleData.equals(otherTitleData) : otherTitleData == null;
    }

    @Override // com.airbnb.epoxy.u_2
    public String toString() {
        return "CaptionViewModel_{title_StringAttributeData=" + this.titleData + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.u_2
    public int j() {
        // The view exists only through i(), so any request for a layout resource id throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
