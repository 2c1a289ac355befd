/*
 * Loads six sound effects from the sfx folder and plays each on request. loadResource must run
 * after RootGameActivity has set its instance and before any play method, since every play call
 * uses its field directly.
 */
package nsh.cl.nd.khtn.taptap;

import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;

public class SoundMusicManager {
    private Sound clickSound;
    private Sound gameoverSound;
    private Sound scoreSound;
    private Sound startSound;
    private Sound tikSound;
    private Sound wrongSound;

    public void loadResource() {
        SoundFactory.setAssetBasePath("sfx/");
        // All loads share one try block. If a file fails, the exception is swallowed, and that
        // sound and every one after it stays null, so their play methods then throw
        // NullPointerException. For example, a missing gameover.mp3 leaves the gameover, click,
        // tik and start sounds unset.
        try {
            this.scoreSound = SoundFactory.createSoundFromAsset(RootGameActivity.getInstance().getSoundManager(), RootGameActivity.getInstance(), "score.mp3");
            this.wrongSound = SoundFactory.createSoundFromAsset(RootGameActivity.getInstance().getSoundManager(), RootGameActivity.getInstance(), "wrong.wav");
            this.gameoverSound = SoundFactory.createSoundFromAsset(RootGameActivity.getInstance().getSoundManager(), RootGameActivity.getInstance(), "gameover.mp3");
            this.clickSound = SoundFactory.createSoundFromAsset(RootGameActivity.getInstance().getSoundManager(), RootGameActivity.getInstance(), "click.mp3");
            this.tikSound = SoundFactory.createSoundFromAsset(RootGameActivity.getInstance().getSoundManager(), RootGameActivity.getInstance(), "tik.mp3");
            this.startSound = SoundFactory.createSoundFromAsset(RootGameActivity.getInstance().getSoundManager(), RootGameActivity.getInstance(), "start.mp3");
        } catch (Exception e) {
        }
    }

    public void playWrongSound() {
        this.wrongSound.play();
    }

    public void playScoreSound() {
        this.scoreSound.play();
    }

    public void playGameOverSound() {
        this.gameoverSound.play();
    }

    public void playClickSound() {
        this.clickSound.play();
    }

    public void playTikSound() {
        this.tikSound.play();
    }

    public void playStartSound() {
        this.startSound.play();
    }
}
