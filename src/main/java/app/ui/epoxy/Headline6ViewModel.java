/*
 * Epoxy-style list model that builds a full-width HeadlineTextView in code and sets its title from
 * one required value held in titleData. The title comes either as text through title() or as the
 * combined discount string resource through useCombinedDiscountTitle(); both mark bit 0 of
 * requiredFlags, and c() throws after adding the model to the controller if neither was called. A
 * full bind (g) always sets the title; a bind against a previous Headline6ViewModel (f) sets it
 * only when the title data differs. titleData is also the only field beyond the base class that
 * takes part in equals and hashCode.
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

import nl.fennotec.app.R;

public final class Headline6ViewModel extends u_2 implements y_2<HeadlineTextView> {
    /**
     * Bit 0 records that a title was supplied, whether as text or as the resource; c() checks it.
     */
    public final BitSet requiredFlags = new BitSet(1);
    public final g0_2 titleData = new g0_2();

    @Override // com.airbnb.epoxy.u_2
    public void c(p_2 controller) {
        controller.addInternal(this);
        d(controller);
        // The check runs after addInternal, so a headline without a title is already handed to the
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

    @Override // com.airbnb.epoxy.u_2
    public void f(u_2 previousModel, Object view) {
        HeadlineTextView headlineTextView = (HeadlineTextView) view;
        // A previous model of another type, or null, gives no title data to compare, so the title
        // is always set.
        if (!(previousModel instanceof Headline6ViewModel)) {
            headlineTextView.setTitle(this.titleData.b(headlineTextView.getContext()));
            return;
        }
        g0_2 titleData = this.titleData;
        g0_2 previousTitleData = ((Headline6ViewModel) previousModel).titleData;
        // titleData is final and never null, so this branch runs and setTitle is skipped when both
        // models hold equal title data.
        if (titleData != null) {
            if (!titleData.equals(previousTitleData)) {
                headlineTextView.setTitle(this.titleData.b(headlineTextView.getContext()));
            }
        } else if (previousTitleData != null) {
            headlineTextView.setTitle(this.titleData.b(headlineTextView.getContext()));
        }
    }

    @Override // com.airbnb.epoxy.u_2
    public void g(Object view) {
        HeadlineTextView headlineTextView = (HeadlineTextView) view;
        Context context = headlineTextView.getContext();
        headlineTextView.setTitle(this.titleData.b(context));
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

    /**
     * Bit 0 is set before the null check, so a null title marks the flag yet throws
     * IllegalArgumentException and leaves titleData as it was.
     */
    public Headline6ViewModel title(CharSequence title) {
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
    public int hashCode() {
        // With a base hash of 1 the zero terms give 31^4 = 923521, and the return is 28629151 plus
        // the title data's hash.
        int hash = ((((((((super.hashCode() * 31) + 0) * 31) + 0) * 31) + 0) * 31) + 0);
        g0_2 titleData = this.titleData;
        return (hash * 31) + (titleData != null ? titleData.hashCode() : 0);
    }

    /**
     * Passes the fixed string resource id to titleData instead of text; there is no null case, so
     * this setter never throws here.
     */
    public Headline6ViewModel useCombinedDiscountTitle() {
        q();
        this.requiredFlags.set(0);
        this.titleData.a(R.string.combined_discount_combine_profit_title);
        return this;
    }

    @Override // com.airbnb.epoxy.u_2
    public View i(RecyclerView parent) {
        HeadlineTextView headlineTextView = new HeadlineTextView(parent.getContext());
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT: a full-width headline whose height follows
        // its text.
        headlineTextView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return headlineTextView;
    }

    @Override // com.airbnb.epoxy.u_2
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Base-class equality must hold as well as equal title data.
        if (!(obj instanceof Headline6ViewModel) || !super.equals(obj)) {
            return false;
        }
        Headline6ViewModel other = (Headline6ViewModel) obj;
        g0_2 titleData = this.titleData;
        g0_2 otherTitleData = other.titleData;
        return titleData != null ? titleData.equals(otherTitleData) : otherTitleData == null;
    }

    @Override // com.airbnb.epoxy.u_2
    public String toString() {
        return "Headline6ViewModel_{title_StringAttributeData=" + this.titleData + "}" + super.toString();
    }

    @Override // com.airbnb.epoxy.u_2
    public int j() {
        // The headline view is only created in code in i(), so asking for a layout resource always
        // throws.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }
}
