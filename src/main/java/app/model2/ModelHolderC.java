/*
 * Wraps one Model in a final field set only at construction.
 */
package app.model2;

import app.model.Model;

public final class ModelHolderC {

    public final Model model;

    public ModelHolderC(Model model) {
        this.model = model;
    }
}
