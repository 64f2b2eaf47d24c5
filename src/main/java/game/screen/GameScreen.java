/*
 * Runs one round of the swinging-circle game each frame. A linked list of points forms a chain of
 * line segments that scrolls left, and the circle held by the rope falls at a fixed rate and rises
 * after a tap. Touching a segment from the wrong side ends the run. show builds the camera,
 * assets, points, rope and diamond, and resize and resetLevel lay them out for the current world
 * size. After a crash, render waits 1.5 seconds, may submit the score and update achievements, and
 * then restarts through resetLevel.
 */
package game.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Intersector;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.viewport.ExtendViewport;
import com.brivotro.game.runningcircle.android.AndroidLauncher;
import com.brivotro.game.runningcircle.android.R;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import action.LauncherAction;
import ads.AdConsent;
import api.ApiClient;
import apicalls.ApiRequest;
import core.Assets;
import core.LauncherContext;
import core.RunningCircleGame;
import effect.ColorTween;
import entity.DiamondSprite;
import entity.Rope;
import games.GamesClientImpl;
import gamesconfig.GamesAccountOptions;
import play.SubmitScoreCall;
import util.Checks;

import java.util.Collections;
import java.util.LinkedList;

/**
 * Main game screen for the <b>Running Circle</b> game. This is where the game
 * settings are initialized and logic of the game is carried out.
 */
public final class GameScreen extends AbstractScreen {

    /**
     * Layout values are in world units from the viewport. spacing is the horizontal gap between
     * neighbouring points, score counts points recycled past the left edge, hits counts crashes
     * since the last launcher action, and bobTicks is the signed step of the idle bobbing.
     */
    public int screenWidth,
            screenHeight,
            centerX,
            centerY,
            spacing,
            score,
            hits,
            lastScoreMilestone,
            bobTicks;
    public float elapsedTime;
    /**
     * crashed and waitingToStart pick which branches of render run. endSoundPlayed and
     * explosionStarted make the crash effects fire once per run, and resetLevel clears them.
     */
    public boolean crashed,
            waitingToStart = true,
            bobUp = true,
            diamondActive = false,
            soundEnabled = false,
            endSoundPlayed = false,
            explosionStarted = false;
    /**
     * ColorTween changes this instance in place, so it must not be replaced; render clears the
     * screen with it every frame.
     */
    public final Color background = new Color();
    public TextureRegion circleLeft,
            circleRight,
            lineDot,
            lineCircle;
    public Array diamondFrames;
    public Sound successSound;
    public OrthographicCamera camera;
    public ExtendViewport viewport;
    public Rope rope;
    /**
     * Kept ordered by x from left to right. render moves the leftmost point to the right end
     * instead of allocating new points.
     */
    public LinkedList<Vector2> points;
    public Vector2 scrollSpeed;
    public DiamondSprite diamond;
    public ParticleEffect explosion;
    public BitmapFont font;
    public Sound jumpSound;

    public GameScreen(RunningCircleGame game) {
        super(game);
    }

    /**
     * When the user leaves this screen, reset any state that should
     * start over when re-entering.
     */
    @Override
    public void hide() {
        // Unlike resetLevel, this leaves points, rope and diamond untouched; show creates new ones
        // when the screen is shown again.
        crashed = false;
        waitingToStart = true;
        endSoundPlayed = false;
        explosionStarted = false;
        lastScoreMilestone = 0;
        score = 0;
        diamondActive = false;
    }

    /**
     * Needs show to have created points, rope, diamond and explosion, with screenWidth and centerY
     * already set. Example: screenWidth 540 gives spacing 108 and points at x 0, 108, ..., 648,
     * all at centerY.
     */
    public void resetLevel() {
        crashed = false;
        waitingToStart = true;
        endSoundPlayed = false;
        explosionStarted = false;
        lastScoreMilestone = 0;
        score = 0;
        diamondActive = false;
        spacing = screenWidth / 5;
        points.get(0).x = 0;
        points.get(0).y = centerY;
        for (int i = 1; i < points.size(); ++i) {
            final Vector2 p = points.get(i);
            p.x = spacing * i;
            p.y = centerY;
        }
        // The rope sits centerY plus half the texture height left after the top and bottom
        // padding. With paddings 25 and 20, a 100-high region puts it 27.5 above centerY.
        float ropeY = centerY + ((rope.leftTexture.getRegionHeight() -
                rope.paddingTop - rope.paddingBottom) / 2f);
        rope.position.set(new Vector2(centerX, ropeY));
        rope.update();
        // Puts the diamond back at the right edge, so it scrolls in again.
        diamond.position = new Vector2(screenWidth, centerY);
        explosion.reset();
        background.set(1, 0.92f, 0.86f, 1);
    }

    @Override
    public void render(float delta) {
        // Clear the screen with the background color
        Gdx.gl.glClearColor(background.r, background.g, background.b, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // Update the camera
        camera.update();
        final RunningCircleGame game = (RunningCircleGame) this.game;
        // Binds the batch to world units, so every later draw uses the viewport's coordinates.
        game.batch.setProjectionMatrix(camera.combined);
        // Advances effects started on game.effects, including the background tween, before the
        // colour is used again.
        game.effects.step(delta);
        // Handle Input & Collisions
        if (crashed) {
            // Increment elapsed time
            elapsedTime += delta;
            // Play the end sound once
            if (!endSoundPlayed) {
                endSoundPlayed = true;
                if (soundEnabled)
                    successSound.play();
            }
            // Places the explosion halfway from the anchor to the circle position, anchor +
            // (position - anchor) * 0.5, computed once for each axis through scratchB.
            if (!explosionStarted) {
                explosionStarted = true;
                // Centre the explosion between the circle position and its anchor
                explosion.setPosition(
                        rope.scratchB.set(rope.position)
                                .sub(rope.anchor).scl(0.5f).add(rope.anchor).x,
                        rope.scratchB.set(rope.position)
                                .sub(rope.anchor).scl(0.5f).add(rope.anchor).y);
                explosion.scaleEffect(64);
                explosion.start();
            }
            // Reset After Little Delay
            if (elapsedTime > 1.5f) {
                // Clearing this here makes the next crash wait the full 1.5 seconds again.
                elapsedTime = 0;
                // Score saving, leaderboard submission and achievement calls all run only while
                // AdConsent.adFree is false.
                if (!AdConsent.adFree) {
                    final LauncherContext platform = game.platform;
                    // Only a new best score is saved and submitted. The thresholds below unlock
                    // every milestone the score reaches, so a score of 350 unlocks the first
                    // three.
                    if (score > game.highScore) {
                        game.highScore = score;
                        game.savePreferences();
                        AndroidLauncher launcher = (AndroidLauncher) platform;
                        // Submit the new high score when signed in
                        if (launcher.gameHelper.isSignedIn()) {
                            GoogleSignInAccount account =
                                    launcher.gameHelper.signedInAccount;
                            Checks.requireNonNull(account,
                                    "GoogleSignInAccount must not be null");
                            ApiClient client = new GamesClientImpl(launcher,
                                    GamesAccountOptions.forAccount(account));
                            String leaderboardId = launcher.getString(R.string.leaderboard_swing_score);
                            ApiRequest builder = ApiRequest.builder();
                            builder.call = new SubmitScoreCall(leaderboardId, score);
                            builder.methodKey = 6637;
                            // The submit request is executed without a listener, so its result is
                            // not observed here.
                            client.execute(1, builder.build());
                        }
                        if (score >= 100)
                            launcher.unlockAchievement("CggIvrC7iHoQAhAJ");
                        if (score >= 200)
                            launcher.unlockAchievement("CggIvrC7iHoQAhAK");
                        if (score >= 300)
                            launcher.unlockAchievement("CggIvrC7iHoQAhAL");
                        if (score >= 500)
                            launcher.unlockAchievement("CggIvrC7iHoQAhAQ");
                        if (score >= 1000)
                            launcher.unlockAchievement("CggIvrC7iHoQAhAR");
                    }
                    AndroidLauncher launcher = (AndroidLauncher) platform;
                    // These four increments run after every crash, whether or not it set a new
                    // best.
                    launcher.incrementAchievement("CggIvrC7iHoQAhAM");
                    launcher.incrementAchievement("CggIvrC7iHoQAhAN");
                    launcher.incrementAchievement("CggIvrC7iHoQAhAO");
                    launcher.incrementAchievement("CggIvrC7iHoQAhAP");
                }
                // The level is reset in every case, and the next run starts in the waiting state.
                resetLevel();
                // hits grows by one per crash, so launcher action 0 runs on every third crash and
                // the count starts over. Exceptions from posting it are ignored.
                if (hits > 2) {
                    hits = 0;
                    AndroidLauncher adLauncher = (AndroidLauncher) game.adLauncher;
                    try {
                        adLauncher.runOnUiThread(new LauncherAction(adLauncher,0));
                    } catch (Exception ignored) {}
                }
            }
        } else {
            // Back or Escape returns to the menu while no crash is in progress.
            if (Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(
                    Input.Keys.ESCAPE)) game.setScreen(game.menuScreen);
            // A tap or space press starts the run and resets the upward velocity to 580.
            // isKeyPressed stays true while space is held, so holding space re-triggers the jump
            // and its sound every frame.
            if (Gdx.input.justTouched() || Gdx.input.isKeyPressed(
                    Input.Keys.SPACE)) {
                waitingToStart = false;
                rope.velocity.set(0, 580);
                // Play jump sound
                if (soundEnabled) jumpSound.play();
            }
        }
        // While waiting, the circle bobs. bobTicks climbs to one past maxBob, drops to 0, then
        // falls to one below -maxBob, and each frame moves the rope by bobTicks*delta. A 100-high
        // region gives maxBob (100-45)*0.3 = 16.5, truncated to 16.
        if (waitingToStart) {
            final int maxBob = (int) ((rope.leftTexture.getRegionHeight() -
                    rope.paddingTop - rope.paddingBottom) * 0.3f);
            if (bobUp) {
                ++bobTicks;
                if (bobTicks > maxBob) {
                    bobUp = !bobUp;
                    bobTicks = 0;
                }
            } else {
                --bobTicks;
                if (bobTicks < -maxBob) {
                    bobUp = !bobUp;
                    bobTicks = 0;
                }
            }
            rope.position.y += bobTicks * delta;
            rope.update();
        }
        // Only a running round moves. Each point is scrolled, and the segment from it to the next
        // point is tested against the circle.
        if (!crashed && !waitingToStart) {
            final int n = points.size();
            final Vector2 last = points.get(n - 1);
            for (int i = 0; i < n; ++i) {
                final Vector2 start = points.get(i);
                boolean crash = false;
                if (i < n - 1) {
                    final Vector2 end = points.get(i + 1);
                    final Vector2 position = rope.position;
                    // Only a segment whose x span contains the circle's x is tested for a crash.
                    crash = position.x > start.x && position.x < end.x;
                    if (crash) {
                        final Vector2 bottomPoint = rope.scratchA;
                        bottomPoint.set(position).sub(0, 12);
                        // pointLineSide takes the sign of the cross product. With y up and a
                        // segment running left to right, -1 means below and 1 means above. The run
                        // therefore ends when a point 12 units under the circle drops below the
                        // segment or the anchor rises above it.
                        final int side = Intersector.pointLineSide(start, end, bottomPoint);
                        final int anchorSide = Intersector.pointLineSide(start, end,
                                rope.anchor);
                        crash = side == -1 || anchorSide == 1;
                    }
                    // This is assigned for each segment tested, and only a crashing segment breaks
                    // out of the loop, which leaves crashed true.
                    crashed = crash;
                    if (crash) {
                        ++hits;
                        break;
                    }
                }
                start.mulAdd(scrollSpeed, delta);
                // A point more than one spacing past the left edge is reused after the last point.
                // Its new y stays within 120 of centerY on the side the last point is on. With
                // centerY 480 and last.y 560, r is 40 and the new y is drawn from 460 to 600.
                if (start.x + spacing < 0) {
                    start.x = last.x + spacing;
                    final float r = 120f -
                            Math.abs(last.y - centerY);
                    if (last.y > centerY) start.y = last.y +
                            MathUtils.random(-100f, r);
                    else start.y = last.y +
                            MathUtils.random(-r, 100f);
                    // Rotating moves the reused point to the end, so the list stays ordered by x.
                    // i steps back because the next point now sits at index i.
                    Collections.rotate(points, -1);
                    i -= 1;
                    // Score rises by one for each point reused.
                    ++score;
                }
            }
            // Apply gravity
            rope.position.mulAdd(rope.gravity, delta);
            // Apply jump velocity while rising
            if (rope.velocity.y > 0) {
                // Gravity moves the circle down at a fixed 380 units per second rather than
                // accelerating it. A jump adds 580 and loses 10 per frame, so it lifts for 58
                // frames, with a net climb that starts at 200 units per second.
                rope.position.mulAdd(rope.velocity, delta);
                rope.velocity.sub(0, 10);
            }
            rope.update();
            // Diamond
            diamond.stateTime += delta;
            // The diamond moves left at 220 units per second, the same speed as scrollSpeed.
            diamond.position.x -= 220 * delta;
            // Once past the middle of the screen the animation plays. When it finishes, the
            // diamond jumps to the rightmost point.
            if (diamond.position.x < screenWidth / 2f) {
                diamondActive = true;
                if (diamond.animation.isAnimationFinished(diamond.stateTime)) {
                    final Vector2 lastPoint = points.get(points.size() - 1);
                    diamond.position.x = lastPoint.x;
                    diamond.position.y = lastPoint.y;
                }
            } else diamondActive = false;
            // Change the background colour
            // every 10 points
            if (score % 10 == 0 && score != lastScoreMilestone) {
                float r = MathUtils.random(0.75f, 0.92f);
                float g = MathUtils.random(0.75f, 0.92f);
                float b = MathUtils.random(0.75f, 0.92f);
                final ColorTween tween = ColorTween.to(background, 1, 0.5f);
                final float[] targetValues = tween.targetValues;
                targetValues[0] = r;
                targetValues[1] = g;
                targetValues[2] = b;
                tween.start(game.effects);
                lastScoreMilestone = score;
            }
        }
        // Present the rendered
        // objects on SpriteBatch
        game.batch.begin();
        // Draw order matters: the circle's left half is drawn first, then the diamond and the
        // segments, then its right half, so the line appears to pass through the circle.
        game.batch.draw(rope.leftTexture,
                rope.anchor.x - rope.leftTexture.getRegionWidth(),
                rope.anchor.y - rope.paddingBottom);
        // Diamond
        int i;
        if (diamondActive) {
            TextureRegion frame = diamond.animation.getKeyFrame(diamond.stateTime, false);
            game.batch.draw(frame,
                    diamond.position.x - (frame.getRegionWidth() / 2),
                    diamond.position.y + 5f);
        } else {
            // Resetting stateTime while idle makes the animation start from its first frame once
            // it becomes active.
            diamond.stateTime = 0;
            game.batch.draw(diamond.idleTexture,
                    diamond.position.x - (diamond.idleTexture.getRegionWidth() / 2),
                    diamond.position.y + 5f);
        }
        // Each segment is lineDot stretched to its length plus 2.4, 12 high, and rotated by its
        // angle about the start point. A level 108-unit segment draws 110.4 long at 0 degrees.
        // lineCircle, drawn 12 by 12 and centred on the start x, covers each joint.
        for (i = 0; i < points.size() - 1; ++i) {
            final Vector2 start = points.get(i);
            final Vector2 end = points.get(i + 1);
            float dx = end.x - start.x;
            float dy = end.y - start.y;
            float hypotenuse = (float) Math.hypot(dx, dy) + 2.4f;
            float radians = MathUtils.atan2(dy, dx);
            float degrees = radians * MathUtils.radiansToDegrees;
            game.batch.draw(lineDot,
                    start.x,
                    start.y,
                    0,
                    0,
                    hypotenuse,
                    12,
                    1,
                    1,
                    degrees);
            game.batch.draw(lineCircle,
                    start.x - 6,
                    start.y,
                    12,
                    12);
        }
        // Rope
        game.batch.draw(rope.rightTexture,
                rope.anchor.x,
                rope.anchor.y - rope.paddingBottom);
        // Explosion
        if (!explosion.isComplete()) explosion.draw(game.batch, delta);
        // Score
        font.draw(game.batch, score + "",
                0,
                screenHeight * 0.90f,
                screenWidth,
                Align.center,
                false);
        // The score is centred across the full world width at 90 percent of the world height.
        game.batch.end();
    }

    @Override
    public void resize(int width, int height) {
        // Update the viewport
        viewport.update(width, height, true);
        // Set screen dimensions and center coordinates
        screenWidth = (int) viewport.getWorldWidth();
        screenHeight = (int) viewport.getWorldHeight();
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        // Reset the level for the new size. A crashed run keeps its result: the reset after its
        // delay lays the level out for this size.
        if (!crashed) resetLevel();
    }

    @Override
    public void show() {
        // Set screen dimensions and center coordinates
        screenWidth = 540;
        screenHeight = 960;
        centerX = screenWidth / 2;
        centerY = screenHeight / 2;
        // Create the camera
        camera = new OrthographicCamera();
        // Create the viewport using the camera
        viewport = new ExtendViewport(
                screenWidth,
                screenHeight,
                camera);
        // Update the viewport
        viewport.apply(true);
        // Load the font
        font = Assets.manager().get("fonts/black.fnt",
                BitmapFont.class);
        // Load the skin.
        Skin skin = Assets.manager().get("skin.json",
                Skin.class);
        // Extract sprites from skin
        circleLeft = skin.getRegion("circle_lhs");
        circleRight = skin.getRegion("circle_rhs");
        lineDot = skin.getRegion("line_dot");
        lineCircle = skin.getRegion("line_circle");
        // Diamond animations
        diamondFrames = skin.getAtlas().findRegions("diamond_anim");
        // Load explosion particle
        explosion = Assets.manager().get("particles/explosion.p",
                ParticleEffect.class);
        // Load sounds
        jumpSound = Assets.manager().get(
                "sounds/jump.wav", Sound.class);
        successSound = Assets.manager().get(
                "sounds/success.wav", Sound.class);
        // Set the initial colors of the background
        background.set(1, 0.92f, 0.86f, 1);
        // Initialize game settings
        scrollSpeed = new Vector2(-220, 0);
        spacing = screenWidth / 5;
        points = new LinkedList<>();
        // Add points for the bars
        points.add(new Vector2(0, centerY));
        // Seven points make six segments, and the count stays fixed because render reuses points.
        for (int i = 1; i < 7; ++i) {
            points.add(new Vector2(spacing * i, centerY));
        }
        // Create the rope
        rope = new Rope(circleLeft, circleRight, new Vector2(centerX,
                centerY + (circleLeft.getRegionHeight() * 0.3f)));
        rope.paddingTop = 25;
        rope.paddingBottom = 20;
        // render applies this as a constant displacement per second; it is never added to
        // rope.velocity.
        rope.gravity.set(0, -380);
        // Create the diamond
        diamond = new DiamondSprite(diamondFrames);
        diamond.position.x = screenWidth;
        diamond.position.y = centerY;
    }
}
