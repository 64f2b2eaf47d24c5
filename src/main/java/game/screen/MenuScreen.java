/*
 * Builds the main menu as a libGDX scene2d stage each time the screen is shown, and disposes of it
 * when hidden. show creates the stage on a 540x960 extend viewport that draws with the game's
 * shared batch. It routes input to that stage and stacks one button per row in a table that fills
 * it. render, resize and hide all use the stage, so show must run before any of them.
 */
package game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.viewport.ExtendViewport;

import core.Assets;
import core.RunningCircleGame;

/**
 * Main menu: play, leaderboard, achievements, sound, rate, privacy, info and exit.
 */
public final class MenuScreen extends AbstractScreen {

    public Stage stage;
    public TextButton soundToggle;

    public MenuScreen(Object game) {
        super(game);
    }

    @Override
    public void hide() {
        // The stage is rebuilt in every show().
        stage.dispose();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(1, 0.92f, 0.86f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // act comes before draw so that actions are advanced by delta before the frame is drawn.
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        stage.getViewport().update(width, height, true);
    }

    @Override
    public void show() {
        final RunningCircleGame game = (RunningCircleGame) this.game;
        // Given an external batch, the stage does not own it, so disposing the stage in hide
        // leaves the game's batch usable.
        stage = new Stage(new ExtendViewport(540, 960), game.batch);
        Gdx.input.setInputProcessor(stage);
        // The skin must already be loaded in the asset manager, or get throws.
        final Skin skin = Assets.manager().get("skin.json", Skin.class);
        final Table table = new Table(skin);
        table.setFillParent(true);
        // Button i runs ButtonListener action i; the sound toggle (3) is checked while sound is on.
        final String[] names = {"Play", "Leaderboard", "Achievements", "Sound", "Rate", "Privacy", "Info"};
        // The button's index in names is passed to ButtonListener, so reordering names changes the
        // action each button runs.
        for (int i = 0; i < names.length; i++) {
            final TextButton button = new TextButton(names[i], skin, i == 3 ? "sound" : "default");
            if (i == 3) {
                button.setChecked(game.soundEnabled);
                soundToggle = button;
            }
            add(table, button, new ButtonListener(this, i));
        }
        add(table, new TextButton("Exit", skin), new ExitListener());
        stage.addActor(table);
    }

    /**
     * Each button gets a 300x70 cell with 14 units of bottom padding before a new row starts. For
     * example, eight buttons take 8*(70+14) = 672 of the 960 units of height.
     */
    private static void add(Table table, TextButton button, EventListener listener) {
        button.addListener(listener);
        table.add(button).width(300f).height(70f).padBottom(14f);
        table.row();
    }
}
