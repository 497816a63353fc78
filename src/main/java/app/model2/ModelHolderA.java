/*
 * Wraps one Model in a final field set only at construction.
 */
package app.model2;

import app.model.Model;

public final class ModelHolderA {

    public final Model model;

    public ModelHolderA(Model model) {
        this.model = model;
    }
}
