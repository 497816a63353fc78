/*
 * Wraps one Model in a final field set only at construction.
 */
package app.model2;

import app.model.Model;

public final class ModelHolderB {

    public final Model model;

    public ModelHolderB(Model model) {
        this.model = model;
    }
}
