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

    /** Creates the model through its no-argument constructor. */
    public ModelInitializer(Class modelClass) {
        this(modelClass, args -> {
            try {
                return modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
    }
}
