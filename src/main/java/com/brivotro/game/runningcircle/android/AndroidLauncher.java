/*
 * Runs the libGDX game RunningCircleGame inside an Android activity and connects it to Google
 * sign-in, Play Games leaderboards and achievements, Mobile Ads with a consent form, and Firebase
 * Analytics. onCreate builds the shared GameHelper and sets it up with a games sign-in client.
 * onStart tries a silent sign-in, and onActivityResult handles the interactive sign-in result and
 * calls back into onSignedIn through the helper's listener, which is this activity. The
 * leaderboard and achievement methods act only while gameHelper reports a signed-in user, and each
 * call builds a new GamesClientImpl for the stored account.
 */
package com.brivotro.game.runningcircle.android;

import util.Checks;

import game.LauncherCallbacks;
import core.LauncherContext;
import core.RunningCircleGame;

import launcher.ConsentFormCallback;
import launcher.ErrorCallback;
import launcher.InitListener;
import launcher.ProgressCallback;
import launcher.SignInCallbacks;
import launcher.GameHelperListener;

import app.adapter.TypedHolder;

import scores.ScoreSubmission;

import games.AchievementUnlock;
import games.GamesClientImpl;
import games.StringCallback;

import adsconfig.ConsentParams;

import gamesconfig.GamesAccountOptions;

import adsutil.AdsConfig;

import consent.ConsentHelper;

import tasks.MainExecutors;
import tasks.TaskHandle;

import signinstore.SignInProxy;

import api.ApiClient;

import apicalls.ApiRequest;

import popups.IntCallback;

import helper.GameHelper;

import signin.SignInListener;
import signin.SignInTaskListener;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AndroidLauncher extends AndroidApplication
		implements
		SignInListener,
		LauncherContext,
		LauncherCallbacks,
		SignInCallbacks
{
	public static final int NONE = 0;
	/**
	 * initializeAds flips this from false to true on its first call, so later calls return early;
	 * because the flip is atomic, two concurrent calls cannot both get past the guard.
	 */
	public final AtomicBoolean adsInitialized = new AtomicBoolean(false);
	public final GameHelperListener gameHelperListener = new GameHelperListener(this);
	public FirebaseAnalytics analytics;
	public GameHelper gameHelper;
	public ConsentHelper consentHelper;
	public RunningCircleGame game;
	/**
	 * initialize(game, config) must run before initializeAds, because initializeAds logs through
	 * Gdx.app, which libGDX sets during initialize.
	 */
	@Override
	public final void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		// Requests 2x multisampling for smoother edges and turns off the accelerometer and compass
		// sensors.
		config.numSamples=2;
		config.useAccelerometer = false;
		config.useCompass = false;
		game = new RunningCircleGame(this, this);
		initialize(game, config);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// A helper is built only when none exists; it gets the activity and the application
		// context, which onStart refreshes later.
		if (gameHelper == null)
		{
			GameHelper newHelper = new GameHelper();
			newHelper.activity = this;
			newHelper.appContext = getApplicationContext();
			gameHelper = newHelper;
		}

		GameHelper helper = gameHelper;
		// setupDone is set only at the end of this block, so a second setup of the same helper
		// throws instead of replacing its listener and sign-in client.
		if (helper.setupDone)
		{
			throw new IllegalStateException("GameHelper: you cannot call GameHelper.setup() more than once!");
		}
		helper.listener = this;
		GoogleSignInOptions signInOptions =
				new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_GAMES_SIGN_IN).build();
		helper.signInClient = GoogleSignIn.getClient(helper.appContext, signInOptions);
		helper.setupDone = true;

		// The flag test is non-zero only for a debuggable build, and it is stored before
		// initializeAds runs.
		AdsConfig.debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		initializeAds();

		analytics = FirebaseAnalytics.getInstance(this);
		new SignInProxy(this);
	}

	@Override
	public final void onActivityResult(final int request, final int response, final Intent data)
	{
		// On success the account is stored in the helper before the listener is called, so the
		// isSignedIn check inside onSignedIn sees it. On ApiException the account is cleared and a
		// dialog shows the exception message, or the sign_in_failed string when that message is
		// null or empty.
		super.onActivityResult(request, response, data);
		GameHelper helper = gameHelper;

		// 9001 is the request code of the Google sign-in activity
		if (request == 9001)
		{
			Task<GoogleSignInAccount> signInTask = GoogleSignIn.getSignedInAccountFromIntent(data);
			try
			{
				// getResult(ApiException.class) rethrows the task's ApiException, which sends a
				// failed sign-in to the catch block.
				GoogleSignInAccount account = signInTask.getResult(ApiException.class);
				helper.signedInAccount = account;
				helper.listener.onSignedIn(account);
			}
			catch (ApiException e)
			{
				helper.signedInAccount = null;
				String message = e.getMessage();
				if (TextUtils.isEmpty(message))
				{
					message = helper.activity.getString(R.string.sign_in_failed);
				}
				new AlertDialog.Builder(helper.activity)
						.setMessage(message)
						.setNeutralButton(android.R.string.ok, null)
						.create()
						.show();
			}
		}
	}

	@Override
	public final void onStart ()
	{
		super.onStart();
		GameHelper helper = gameHelper;
		// onStop sets helper.activity to null, so onStart must bind it again before the silent
		// sign-in listener is attached to it.
		helper.activity = this;
		helper.appContext = getApplicationContext();
		helper.debugLog("onStart");
		helper.debugLog("signInSilently");
		helper.signInClient.silentSignIn()
				.addOnCompleteListener(helper.activity, new SignInTaskListener(helper, 0));

		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Game-Opened");

		analytics.logEvent (FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
	}

	@Override
	public final void onStop ()
	{
		super.onStop();
		GameHelper helper = gameHelper;
		helper.debugLog("onStop");
		helper.debugLog("signOut");
		// The sign-out listener is registered while helper.activity is still set; the activity is
		// cleared only after that.
		if (helper.isSignedIn())
		{
			helper.signInClient.signOut()
					.addOnCompleteListener(helper.activity, new TypedHolder(helper, 23));
		}
		helper.activity = null;

		Bundle bundle = new Bundle();
		bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Game-Closed");

		analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
	}

	@Override
	public final void onSignedIn (GoogleSignInAccount googleSignInAccount)
	{
		// The two requests run for every account passed in. The leaderboard request runs only when
		// gameHelper also holds a signed-in account, and it uses that stored account.
		Checks.requireNonNull(googleSignInAccount, "GoogleSignInAccount must not be null");
		ApiClient gamesClient = new GamesClientImpl(this, GamesAccountOptions.forAccount(googleSignInAccount));
		View gameView = getWindow().getDecorView().findViewById(android.R.id.content);

		ApiRequest popupViewRequest = ApiRequest.builder();
		popupViewRequest.call = new TypedHolder(gameView, 9);
		popupViewRequest.methodKey = 6617;
		gamesClient.execute(1, popupViewRequest.build());

		ApiRequest popupGravityRequest = ApiRequest.builder();
		popupGravityRequest.call = new IntCallback(2);
		popupGravityRequest.methodKey = 6616;
		gamesClient.execute(1, popupGravityRequest.build());

		if (!gameHelper.isSignedIn())
		{
			return;
		}

		// This is a one-element array starting at -1. The same array is handed to the success
		// callback together with this activity.
		final long[] scores = { -1L };
		GoogleSignInAccount account = gameHelper.signedInAccount;
		Checks.requireNonNull(account, "GoogleSignInAccount must not be null");
		ApiClient leaderboardsClient = new GamesClientImpl(this, GamesAccountOptions.forAccount(account));
		String leaderboardId = getString(R.string.leaderboard_swing_score);

		ApiRequest scoreRequest = ApiRequest.builder();
		scoreRequest.call = new StringCallback(leaderboardId, 1);
		scoreRequest.methodKey = 6633;
		TaskHandle scoreTask = leaderboardsClient.execute(0, scoreRequest.build());
		// Both listeners run on MainExecutors.MAIN_THREAD; success and failure are each handled by
		// their own callback object.
		scoreTask.addSuccessListener(MainExecutors.MAIN_THREAD, new ProgressCallback(NONE, this, scores));
		scoreTask.addFailureListener(MainExecutors.MAIN_THREAD, new ErrorCallback(NONE));
	}

	@Override
	public final void initializeAds()
	{
		// The version is logged on every call, before the guard; only the first call initializes
		// MobileAds, sets the test devices and shows the consent form.
		Gdx.app.debug("AndroidLauncher", "MobileAds version " + MobileAds.getVersion());
		if (adsInitialized.getAndSet(true))
		{
			return;
		}
		MobileAds.initialize(this, new InitListener());
		setTestDeviceIds();
		showConsentForm();
	}

	/**
	 * Applies a fixed list of test device IDs to every later ad request through a global
	 * RequestConfiguration.
	 */
	public static void setTestDeviceIds()
	{
		List<String> testDeviceIds = Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB",
				"C03EDA07F1088A2318622009807604E9",
				"15365D0A2911AC351AA35CADB627678D",
				"82368BBDFA8E1870771768333FCB3065",
				"6CA5473FF92E3B3DB25A118BE468E296");
		RequestConfiguration configuration = new RequestConfiguration.Builder()
				.setTestDeviceIds(testDeviceIds)
				.build();
		MobileAds.setRequestConfiguration(configuration);
	}

	public final void showConsentForm ()
	{

		// Starts the consent request with the consent_url string resource; ConsentFormCallback
		// receives this activity to handle the result.
		ConsentParams params = new ConsentParams(new TypedHolder(7));

		ConsentHelper.requestConsent(this,
				getString(R.string.consent_url), params, new ConsentFormCallback(this));
	}

	/**
	 * Does nothing when no user is signed in. Only the leaderboard ID is passed to
	 * ScoreSubmission.
	 */
	@Override
	public final void submitScore (String leaderboardId)
	{
		if (gameHelper.isSignedIn())
		{
			GoogleSignInAccount account = gameHelper.signedInAccount;
			Checks.requireNonNull(account, "GoogleSignInAccount must not be null");
			ApiClient leaderboardsClient = new GamesClientImpl(this, GamesAccountOptions.forAccount(account));
			ApiRequest request = ApiRequest.builder();
			request.call = new ScoreSubmission(leaderboardId);
			request.methodKey = 6605;
			leaderboardsClient.execute(1, request.build());
		}
	}

	/**
	 * Does nothing when no user is signed in. It differs from incrementAchievement only in the
	 * second AchievementUnlock argument (0 here) and the method key.
	 */
	@Override
	public final void unlockAchievement (String achievementId)
	{
		if (gameHelper.isSignedIn())
		{
			GoogleSignInAccount account = gameHelper.signedInAccount;
			Checks.requireNonNull(account, "GoogleSignInAccount must not be null");
			ApiClient achievementsClient = new GamesClientImpl(this, GamesAccountOptions.forAccount(account));
			ApiRequest request = ApiRequest.builder();
			request.call = new AchievementUnlock(achievementId, 0);
			request.methodKey = 6607;
			achievementsClient.execute(1, request.build());
		}
	}

	/**
	 * Does nothing when no user is signed in. It uses AchievementUnlock with 1 as the second
	 * argument and its own method key.
	 */
	@Override
	public final void incrementAchievement (String achievementId)
	{
		if (gameHelper.isSignedIn())
		{
			GoogleSignInAccount account = gameHelper.signedInAccount;
			Checks.requireNonNull(account, "GoogleSignInAccount must not be null");
			ApiClient achievementsClient = new GamesClientImpl(this, GamesAccountOptions.forAccount(account));
			ApiRequest request = ApiRequest.builder();
			request.call = new AchievementUnlock(achievementId, 1);
			request.methodKey = 6608;
			achievementsClient.execute(1, request.build());
		}
	}
}
