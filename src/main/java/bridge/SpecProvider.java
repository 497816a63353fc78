package bridge;

import descriptors.SourceElement;

import structure.JavaElement;

/**
 * A source element that can also hand back its underlying Java element.
 */
public interface SpecProvider extends SourceElement {

    JavaElement getSource();
}
