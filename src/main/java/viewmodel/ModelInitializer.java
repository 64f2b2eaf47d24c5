/*
 * Pairs a model class with the factory that creates its instance from CreationArgs.
 */
package viewmodel;

public final class ModelInitializer {
    public interface Factory {
        Object invoke(CreationArgs args);
    }

    public final Class modelClass;
    public final Factory factory;

    public ModelInitializer(Class modelClass, Factory factory) {
        this.modelClass = modelClass;
        this.factory = factory;
    }
}
