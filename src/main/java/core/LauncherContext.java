package core;

/**
 * The platform that hosts the game (AndroidLauncher). Screens cast it to the launcher they need.
 */
public interface LauncherContext {
}
