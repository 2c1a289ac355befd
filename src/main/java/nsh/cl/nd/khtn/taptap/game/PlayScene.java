/*
 * Runs one tap game on a single scene: a tap on the ready screen starts a countdown, then each
 * round shows a row of 0/1 digits that must be cleared by tapping the left (0) or right (1) half
 * of the screen in the required order. The touch listener, the repeating countdown timer and the
 * round-time update handler all share the gameState field and check it before acting. setGameState
 * is the single place that changes visibility, so each state switch also re-runs
 * controlVisibility. A wrong tap or an expired round timer ends the game, saves a new best score
 * for the mode, and shows the game-over popup.
 */
package nsh.cl.nd.khtn.taptap.game;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import nsh.cl.nd.khtn.taptap.GameConstant;
import nsh.cl.nd.khtn.taptap.PrefService;
import nsh.cl.nd.khtn.taptap.RootGameActivity;
import nsh.cl.nd.khtn.taptap.baseclasses.BaseFadeInScene;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.FadeOutModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.primitive.Line;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.AutoWrap;
import org.andengine.entity.text.Text;
import org.andengine.entity.text.TextOptions;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.vbo.DrawType;
import org.andengine.util.HorizontalAlign;
import org.andengine.util.color.Color;

public class PlayScene extends BaseFadeInScene{
	private BitmapTextureAtlas directionTextureAtlas;
	private TextureRegion directionTextureRegion;
	private Sprite directionSprite;
	
	private Text textInstruction;
	private Text textLeftInstruction;
	private Text textRightInstruction;
	private Text textScore;
	private Text textCountdown;
	private List<Text> textTaps = new ArrayList<Text>();
	
	private Line roundTimeBar;
	private Line roundTimeBarBackground;
	
	private GameOverPopupScene gameoverPopup = new GameOverPopupScene(); // the popup shows up when the game is over

	private GameState gameState = GameState.READY;
	private float roundTime = GameConstant.ROUND_TIME; // number of second for each round
	/**
	 * Holds one character per digit of the current round in generated order: '0' for Tap.LEFT and
	 * '1' for Tap.RIGHT, from their ordinals. This order does not change with direction.
	 */
	private StringBuffer occurordTaps = new StringBuffer();
	private int scrore = 0;
	private int countdownBeforeStart = 3;

	/**
	 * Holds the taps still expected in the current round, in the order they must be made. The head
	 * is polled on every tap.
	 */
	private Queue<Tap> taps = new LinkedList<Tap>();
	private GameMode gameMode = GameMode.ONEWAY;
	private Direction direction = Direction.LEFT_TO_RIGHT; // only for TWOWAY mode

	private final static String INSTR_EASY = "Clear all numbers from left to right";
	private final static String INSTR_HARD = "If the triangle heads to right, clear all numbers from left to right. If the triangle heads to left, clear all numbers from right to left.";

	private final static int POS_Y_INSTRUCTION = 540;

	public static enum Tap{
		LEFT,
		RIGHT
	}

	public static enum GameState{
		READY, COUNTDOWN, PLAYING, GAMEOVER,
	}

	public static enum GameMode{
		ONEWAY,
		TWOWAY,
		RUSH
	}

	public static enum Direction{
		LEFT_TO_RIGHT,
		RIGHT_TO_LEFT
	}
	
	/**
	 * Fires every 0.75 s and repeats. Its callback counts countdownBeforeStart down from 3, so
	 * play starts four ticks (3 s) after the timer is registered.
	 */
	private TimerHandler countdownTimer = new TimerHandler(0.75f, true, new StartGameTimerCallback());
	private RoundTimeHandler roundTimer = new RoundTimeHandler();

	
	@Override
	protected void loadSceneResources() {
		BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");

		// create instruction texts
		textInstruction = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getInstructionFont(), INSTR_HARD, INSTR_HARD.length(), new TextOptions(HorizontalAlign.CENTER), RootGameActivity.getInstance().getVertexBufferObjectManager());
		// The capacity above comes from INSTR_HARD, the longer of the two instruction strings, so
		// setGameMode can later swap in either one without going over the buffer.
		textInstruction.setAutoWrapWidth(670);
		textInstruction.setAutoWrap(AutoWrap.WORDS);
		String strLeftInstr = "Tap on the left side to clear number 0";
		textLeftInstruction = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getInstructionFont(), strLeftInstr, strLeftInstr.length(), new TextOptions(HorizontalAlign.CENTER), RootGameActivity.getInstance().getVertexBufferObjectManager());
		textLeftInstruction.setAutoWrapWidth(50);
		textLeftInstruction.setAutoWrap(AutoWrap.WORDS);

		String strRighInstr = "Tap on the right side to clear number 1";
		textRightInstruction = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getInstructionFont(), strRighInstr, strRighInstr.length(), new TextOptions(HorizontalAlign.CENTER), RootGameActivity.getInstance().getVertexBufferObjectManager());
		textRightInstruction.setAutoWrapWidth(50);
		textRightInstruction.setAutoWrap(AutoWrap.WORDS);

		textInstruction.setPosition(360 - textInstruction.getWidth() / 2, 100);
		textLeftInstruction.setPosition(100 + textLeftInstruction.getWidth()/2,  600);
		textRightInstruction.setPosition(620 - textRightInstruction.getWidth() * 1.5f, 600);
		this.attachChild(textInstruction);
		this.attachChild(textLeftInstruction);
		this.attachChild(textRightInstruction);

		// create the direction sprite.
		directionTextureAtlas = new BitmapTextureAtlas(RootGameActivity.getInstance().getTextureManager(), 120, 120);
		// The 120x120 atlas holds only this arrow image, placed at its top-left corner.
		directionTextureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(directionTextureAtlas, RootGameActivity.getInstance(), "right.png", 0, 0);
		directionTextureAtlas.load();
		directionSprite = new Sprite(0, 0, directionTextureRegion, RootGameActivity.getInstance().getVertexBufferObjectManager());
		// Centres the arrow horizontally and places it 250 units above the vertical centre of the
		// camera.
		directionSprite.setPosition((GameConstant.CAMERA_WIDTH - directionSprite.getWidth()) / 2, (GameConstant.CAMERA_HEIGHT - directionSprite.getHeight()) / 2 - 250);

		// the score text
		textScore = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getGameFont(), "", 100, new TextOptions(HorizontalAlign.CENTER), RootGameActivity.getInstance().getVertexBufferObjectManager());

		// occurored taps text
		for (int i = 0; i < GameConstant.NUM_TAP_PER_ROUND; i++) {
			Text text = new Text(0, POS_Y_INSTRUCTION, RootGameActivity.getInstance().getScreenManager().getBigFont(), "0", "0".length(), new TextOptions(HorizontalAlign.CENTER), RootGameActivity.getInstance().getVertexBufferObjectManager());
			text.setColor(Color.WHITE);
			text.setHorizontalAlign(HorizontalAlign.CENTER);
			textTaps.add(text);
		}

		// text countdown
		textCountdown = new Text(0, 0, RootGameActivity.getInstance().getScreenManager().getBigFont(), "", GameConstant.MAX_CHARS, new TextOptions(HorizontalAlign.CENTER), RootGameActivity.getInstance().getVertexBufferObjectManager());
		
		// round time line
		roundTimeBar = new Line(0, 0, GameConstant.CAMERA_WIDTH, 0, RootGameActivity.getInstance().getVertexBufferObjectManager(), DrawType.DYNAMIC);
		// The bar starts at y 0 at full width. RoundTimeHandler moves it to POS_Y_TIME_LINE and
		// shrinks it every frame.
		roundTimeBar.setColor(Color.WHITE);
		roundTimeBar.setLineWidth(10);

		// round time line background
		roundTimeBarBackground = new Line(0, GameConstant.POS_Y_TIME_LINE, GameConstant.CAMERA_WIDTH, GameConstant.POS_Y_TIME_LINE, RootGameActivity.getInstance().getVertexBufferObjectManager(), DrawType.STATIC);
		roundTimeBarBackground.setColor(Color.BLACK);
		roundTimeBarBackground.setLineWidth(10);

		
		
		// The popup loads its own resources here, so they are ready before gameOver calls
		// showPopup.
		gameoverPopup.loadResource();

		textScore.setColor(Color.WHITE);
		textScore.setHorizontalAlign(HorizontalAlign.CENTER);
		this.attachChild(textScore);
		this.attachChild(directionSprite);
		for (int i = 0; i < GameConstant.NUM_TAP_PER_ROUND; i++) {
			this.attachChild(textTaps.get(i));
		}
		this.attachChild(textCountdown);
		// The black background line is attached before the white bar, so it is drawn underneath
		// and shows where time has already run out.
		this.attachChild(roundTimeBarBackground);
		this.attachChild(roundTimeBar);
		
		// register for touch and click events
		this.setTouchAreaBindingOnActionDownEnabled(true);
		
		this.setOnSceneTouchListenerBindingOnActionDownEnabled(true);
		
		// Starting in READY makes controlVisibility show only the instruction texts.
		setGameState(GameState.READY);
	}

	@Override
	protected void resetScreen() {
		// Drops the touch listener and every update handler, including both timers, so nothing
		// reacts until onScreenReady installs a new listener.
		this.setBackground(new Background(Color.BLACK));
		setGameState(GameState.READY);
		this.setOnSceneTouchListener(null);
		this.clearEntityModifiers();
		this.clearUpdateHandlers();
	}

	@Override
	protected void onScreenReady() {
		this.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public synchronized boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
				boolean ret = true;
				if(pSceneTouchEvent.isActionDown()){
					// The screen is split at x 360, and x exactly 360 counts as LEFT.
					Tap tap = pSceneTouchEvent.getX() > 360 ? Tap.RIGHT:Tap.LEFT;
					if (getGameState() == GameState.PLAYING) {
						// Takes the expected tap off the head of the queue. Any tap that does not
						// match it, including a poll on an empty queue, goes to the game-over
						// branch.
						Tap tap0 = taps.poll();
						if (tap0 == tap) {
							// Works out which digit text was just cleared from the queue size left
							// after the poll. With 5 taps, left to right, the first hit leaves 4,
							// giving index 0. Right to left it gives index 4, the rightmost digit.
							int index = GameConstant.NUM_TAP_PER_ROUND - taps.size() - 1;
							if (getDirection() == Direction.RIGHT_TO_LEFT) {
								index = taps.size();
							}
							Text text = textTaps.get(index); // the text of the cleared tap
							text.clearEntityModifiers();
							// Fades the digit out while sliding it 30 units along y. startARound
							// undoes both effects before the digit is shown again.
							text.registerEntityModifier(
									new ParallelEntityModifier(
											new FadeOutModifier(0.1f), 
											new MoveYModifier(0.1f, text.getY(), text.getY() + 30)));
							flash();
							// An empty queue means the round is complete. The score rises and the
							// next round starts at once with the grow-in animation.
							if (taps.size() == 0) {
								// new round
								RootGameActivity.getInstance().getSoundMusicManager().playScoreSound();
								scrore++;
								startARound(true);
							}
						}
						else {
							setGameState(GameState.GAMEOVER);
							RootGameActivity.getInstance().getSoundMusicManager().playWrongSound();
							gameOver();
						}
					}
					else if(getGameState() == GameState.READY){
						// Uses whatever mode is in the field, which setGameMode may have changed
						// before the scene is shown.
						startNewGame(gameMode);
					}
				}
				else {
					// Only action-down events are consumed. Moves and ups report false.
					ret = false;
				}
				return ret;
			}
		});
	}
	
	public void startNewGame(GameMode gameMode) {
		// Switching to COUNTDOWN first hides the instructions and digits and shows the countdown
		// text.
		setGameState(GameState.COUNTDOWN);
		fadeIn(null);
		randomBackground();

		this.gameMode = gameMode;
		RootGameActivity.getInstance().hideAd();
		// Removes both handlers before the countdown is re-registered, so a timer left over from
		// an earlier game cannot run alongside the new one.
		unregisterUpdateHandler(countdownTimer);
		unregisterUpdateHandler(roundTimer);
		countdownBeforeStart = 3;
		scrore = 0;
		refreshAllText();
		startCountdown();
		// This sound marks the "3" shown by refreshAllText. Each later tick plays its own sound.
		RootGameActivity.getInstance().getSoundMusicManager().playTikSound();
	}

	private void startCountdown(){
		registerUpdateHandler(countdownTimer);
		// Restarts the timer's elapsed time, so the first tick comes a full 0.75 s after
		// registration.
		countdownTimer.reset();
	}

	private void startARound(boolean animate) {
		// randomize string of occurred taps

		unregisterUpdateHandler(roundTimer);

		taps.clear();
		occurordTaps.delete(0, occurordTaps.length());
		
		if (gameMode == GameMode.TWOWAY) {
			// randomize the direction
			setDirection(GameConstant.GENERATOR.nextBoolean() ? Direction.LEFT_TO_RIGHT : Direction.RIGHT_TO_LEFT, animate);
		}
		else{
			// Every mode except TWOWAY always runs left to right and leaves the arrow sprite
			// alone.
			direction = Direction.LEFT_TO_RIGHT;
		}

		// randomize
		List<Tap> temp = new ArrayList<Tap>();
		int numTouches = GameConstant.NUM_TAP_PER_ROUND; // update here for more difficult game
		for (int i = 0; i < numTouches; i++) {
			boolean value = GameConstant.GENERATOR.nextBoolean();
			temp.add(value ? Tap.LEFT : Tap.RIGHT);
			occurordTaps.append(value?Tap.LEFT.ordinal():Tap.RIGHT.ordinal());
		}

		if (getDirection() == Direction.RIGHT_TO_LEFT) {
			// Only the queue is reversed. The digit string keeps its order, so right to left the
			// first expected tap is the rightmost digit shown.
			Collections.reverse(temp);
		}
		taps.addAll(temp);
		
		for(int i=0; i<numTouches; i++){
			Text text = textTaps.get(i);
			// Resetting to white also restores full alpha after the fade-out modifier left the
			// digit transparent. setY undoes its 30-unit slide.
			text.setColor(Color.WHITE);
			text.setVisible(true);
			text.setScale(0);
			text.clearEntityModifiers();
			text.setY(POS_Y_INSTRUCTION);
			if(animate){
				text.registerEntityModifier(new ScaleModifier(animate ? 0.3f : 0, 0, 1));
			}
			else{
				text.setScale(1);
			}
		}
		
		// When this runs from the countdown, the state is still COUNTDOWN, so the digit characters
		// are filled in by the callback's later refreshAllText.
		refreshAllText();

		// Refills roundTime to ROUND_TIME, so every round, not only the first, gets the full time.
		roundTimer.reset();
		registerUpdateHandler(roundTimer);
	}

	private void gameOver() {
		
		RootGameActivity activity = RootGameActivity.getInstance();
		activity.showAd();
		// shake the camera
		activity.getCamera().shake(0.5f, 5.0f);
		// if this is record then save it
		if (scrore > PrefService.getBestScore(this.gameMode)) {
			PrefService.setBestScore(this.gameMode, scrore);
		}
		// show popup
		gameoverPopup.showPopup(this);
	}

	private void flash(){
		randomBackground();
	}

	private void randomBackground(){
		this.setBackground(new Background(
				GameConstant.GENERATOR.nextFloat(),
				GameConstant.GENERATOR.nextFloat(),
				GameConstant.GENERATOR.nextFloat()));
	}

	public void refreshAllText() {
		textScore.setText(String.valueOf(scrore));
		// Shows the number while it is above zero and "GO!" at zero. The same text is kept at -1,
		// but it is hidden once PLAYING begins.
		textCountdown.setText(countdownBeforeStart > 0 ? String.valueOf(countdownBeforeStart) : "GO!");
		textScore.setPosition(360 - textScore.getWidth()/2, 100);
		textCountdown.setPosition(360 - textCountdown.getWidth()/2, 640 - textCountdown.getHeight()/2);

		if(getGameState() == GameState.PLAYING){
			for (int i = 0; i < GameConstant.NUM_TAP_PER_ROUND; i++) {
				// Each digit text takes the character at its own index, so text i always shows the
				// i-th generated tap.
				textTaps.get(i).setText(Character.toString(occurordTaps.charAt(i)));
			}
		}
		
		// center the tap texts horizontally
		if(GameConstant.NUM_TAP_PER_ROUND == 5){
			// Lays the row out once from x 0 so the widths are known, then shifts it. With digits
			// 40 wide and a margin of 10, text 4 sits at 200 and the row spans 240. Half of that
			// is 120, so the row starts at 360 - 120 = 240, centred on x 360.
			makeInstructionInline(0);
			float textureLength = textTaps.get(0).getX() + textTaps.get(4).getX();
			float instructionTexttureLength = (textureLength + textTaps.get(4).getWidth())/2;
			float posXFirtLetter = 360 - instructionTexttureLength;
			// move al the instruction to the right position
			makeInstructionInline(posXFirtLetter);
		}
	}
	
	private void makeInstructionInline(float firtLetterX){
		for (int i = 0; i < GameConstant.NUM_TAP_PER_ROUND; i++) {
			Text text = textTaps.get(i);
			if(i == 0){
				text.setPosition(firtLetterX, POS_Y_INSTRUCTION);
			}
			else{
				Text beforeText = textTaps.get(i-1);
				// Each digit after the first starts at the previous digit's right edge plus
				// MARGIN_LETTER, so the row's total width depends on the current glyph widths.
				text.setPosition(beforeText.getX() + beforeText.getWidth() + GameConstant.MARGIN_LETTER, POS_Y_INSTRUCTION);
			}
		}
	}
	
	private void controlVisibility(){
		if(getGameState() == GameState.READY){
			textInstruction.setVisible(true);
			textLeftInstruction.setVisible(true);
			textRightInstruction.setVisible(true);
			
			textCountdown.setVisible(false);

			roundTimeBar.setVisible(false);
			roundTimeBarBackground.setVisible(false);

			for (int i = 0; i < GameConstant.NUM_TAP_PER_ROUND; i++) {
				textTaps.get(i).setVisible(false);
			}
			textScore.setVisible(false);
			directionSprite.setVisible(false);
		}
		else if(getGameState() == GameState.COUNTDOWN){
			textInstruction.setVisible(false);
			textLeftInstruction.setVisible(false);
			textRightInstruction.setVisible(false);

			textCountdown.setVisible(true);

			roundTimeBar.setVisible(false);
			roundTimeBarBackground.setVisible(false);

			for (int i = 0; i < GameConstant.NUM_TAP_PER_ROUND; i++) {
				textTaps.get(i).setVisible(false);
			}
			textScore.setVisible(false);
			directionSprite.setVisible(false);
		}
		else if(getGameState() == GameState.PLAYING || getGameState() == GameState.GAMEOVER){
			textInstruction.setVisible(false);
			textLeftInstruction.setVisible(false);
			textRightInstruction.setVisible(false);
			textCountdown.setVisible(false);

			for (int i = 0; i < GameConstant.NUM_TAP_PER_ROUND; i++) {
				textTaps.get(i).setVisible(true);
			}
			textScore.setVisible(true);

			roundTimeBar.setVisible(true);
			roundTimeBarBackground.setVisible(true);

			// The arrow matters only when the direction can change between rounds, so it is shown
			// only in TWOWAY.
			directionSprite.setVisible(gameMode == GameMode.TWOWAY);
		}
	}

	/**
	 * Stays idle outside PLAYING. This covers the frames between startARound and the state switch,
	 * and a game lost by a wrong tap, where the handler stays registered.
	 */
	private class RoundTimeHandler implements IUpdateHandler{

		@Override
		public void onUpdate(float pSecondsElapsed) {
			if(getGameState() != GameState.PLAYING){
				return;
			}
			// update the round time bar
			float percent = roundTime / GameConstant.ROUND_TIME;
			roundTime -= pSecondsElapsed;
			roundTimeBar.setPosition(0, GameConstant.POS_Y_TIME_LINE, GameConstant.CAMERA_WIDTH * percent, GameConstant.POS_Y_TIME_LINE);
			// Time running out ends the game the same way a wrong tap does, except that it plays
			// the game-over sound and unregisters this handler.
			if(roundTime <= 0){
				setGameState(GameState.GAMEOVER);
				unregisterUpdateHandler(roundTimer);
				RootGameActivity.getInstance().getSoundMusicManager().playGameOverSound();
				gameOver();
			}
		}

		@Override
		public void reset() {
			roundTime = GameConstant.ROUND_TIME;
		}

	}

	private class StartGameTimerCallback implements ITimerCallback{
		@Override
		public void onTimePassed(TimerHandler pTimerHandler) {
			// Ticks that arrive in any other state do nothing.
			if(gameState == GameState.COUNTDOWN){
				countdownBeforeStart--;
				flash();
				if(countdownBeforeStart > 0){
					RootGameActivity.getInstance().getSoundMusicManager().playTikSound();
				}
				else if(countdownBeforeStart == 0){
					RootGameActivity.getInstance().getSoundMusicManager().playStartSound();
				}
				// The count passes 3, 2, 1, 0 ("GO!") and then -1, which stops the timer. The
				// round is built before the state becomes PLAYING, and the refreshAllText below
				// then fills in the digits.
				if(countdownBeforeStart < 0){
					unregisterUpdateHandler(countdownTimer);
					startARound(false);
					setGameState(GameState.PLAYING);
				}
				refreshAllText();
			}
		}
	}

	public int getScrore(){
		return scrore;
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public GameState getGameState() {
		return gameState;
	}

	/**
	 * Every state change goes through here, so visibility always matches the new state.
	 */
	public void setGameState(GameState gameState) {
		this.gameState = gameState;
		controlVisibility();
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction, boolean animate) {
		boolean isChanged = false;
		if(this.direction != direction){
			isChanged = true;
		}
		this.direction = direction;
		// rotate the direction sprite
		directionSprite.clearEntityModifiers();
		// The sprite turns when the direction changed, and is set outright on a game's first round,
		// where an easy game or a frozen turn may have left it heading the other way.
		if(gameMode == GameMode.TWOWAY && (isChanged || !animate)){
			// Rotation 0 shows the arrow as loaded for left to right, and 180 turns it for right
			// to left. The animated forms start from the opposite angle.
			if(direction == Direction.LEFT_TO_RIGHT){
				if(animate){
					directionSprite.registerEntityModifier(new RotationModifier(0.2f, 180, 0));
				}
				else{
					directionSprite.setRotation(0);
				}
			}
			else{
				if(animate){
					directionSprite.registerEntityModifier(new RotationModifier(0.2f, 0, 180));
				}
				else{
					directionSprite.setRotation(180);
				}
			}
		}
	}

	public GameOverPopupScene getGameoverPopup() {
		return gameoverPopup;
	}

	public void setGameoverPopup(GameOverPopupScene gameoverPopup) {
		this.gameoverPopup = gameoverPopup;
	}
	
	/**
	 * Every mode other than ONEWAY, RUSH included, gets the two-direction instruction text.
	 */
	public void setGameMode(GameMode gameMode){
		this.gameMode = gameMode;
		textInstruction.setText(gameMode == GameMode.ONEWAY ? PlayScene.INSTR_EASY:PlayScene.INSTR_HARD);
	}
	
	
}
