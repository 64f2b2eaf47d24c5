package game.screen;

import android.content.Context;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.brivotro.game.runningcircle.android.AndroidLauncher;

import core.Assets;
import core.RunningCircleGame;

/**
 * Information screen for the <b>Running Circle</b> game.
 * This is where more info such as the version and a contact
 * address are shown to the user.
 */
public final class InfoScreen extends AbstractScreen {

    public Stage stage;

    public InfoScreen(Object game) {
        super(game);
    }

    /**
     * When the user leaves this screen, dispose the stage.
     */
    @Override
    public void hide() {
        // The stage is rebuilt in every show(), so it is disposed here to avoid leaking one on
        // each visit.
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        // Clear the screen with the background color
        Gdx.gl.glClearColor(1, 0.92f, 0.86f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Update and render the stage
        stage.act(delta);
        stage.draw();
        // Exit screen on back button
        if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(
                Input.Keys.ESCAPE)) {
            final RunningCircleGame game = (RunningCircleGame) this.game;
            game.setScreen(game.menuScreen);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Update the viewport
        stage.getViewport().update(width, height,
                true);
    }

    @Override
    public void show() {
        // Get the game
        final RunningCircleGame game = (RunningCircleGame) this.game;
        // Create the stage
        stage = new Stage(new ExtendViewport(
                540,
                960),
                game.batch);
        // Set the input processor
        Gdx.input.setInputProcessor(stage);
        // Get skin
        Skin skin = Assets.manager().get(
                "skin.json", Skin.class);
        // Create table
        final Table table = new Table(skin);
        // Fill the whole stage
        table.setFillParent(true);
        // Build UI
        final Image image = new Image(skin.getDrawable("info"));
        final StringBuilder builder = new StringBuilder("Running Circle v");
        // Read the installed version name, "0" if unavailable
        final Context context = (AndroidLauncher) game.platform;
        // Falls back to "0" if the package lookup throws, so the label always has a version.
        String versionName = "0";
        try {
            versionName = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception ignored) {}
        final Label version = new Label(builder.append(versionName).toString(),
                skin, "black");
        final Actor contactActor = new Label("contact@mail.example",
                skin, "black");
        // Add listeners
        contactActor.addListener(new ButtonListener(this, 7));
        // Add to table
        table.add(image).padBottom(10f);
        table.row().padBottom(10f);
        table.add(version);
        table.row().padBottom(10f);
        table.add(contactActor);
        // Add table to stage
        stage.addActor(table);
    }
}
