package launcher;

/** Marks the activity that hosts sign-in (its result arrives in onActivityResult). */
public interface SignInCallbacks {
}
