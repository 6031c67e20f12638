import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Displayable;

import org.junit.BeforeClass;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.assertTrue;

/**
 * Starts Mission Critical headless in MicroEmulator, once a test class (surefire forks a JVM for each),
 * and presses the phone's keys as a player does.
 */
public abstract class Phone {

	/**
	 * Key codes MicroEmulator sends: negative for the navigation, fire and soft keys.
	 */
	static final int FIRE = -5, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SOFT_LEFT = -6, SOFT_RIGHT = -7;

	static MissionCritical midlet;

	@BeforeClass
	public static void startGame() {
		// The system class loader lets the test cast the MIDlet to MissionCritical and read its
		// fields.
		Headless.main(new String[] {"--usesystemclassloader", "MissionCritical"});
		waitFor("the MIDlet starts", () -> MIDletBridge.getCurrentMIDlet() != null);
		midlet = (MissionCritical) MIDletBridge.getCurrentMIDlet();
		waitFor("the logo splash shows", () -> midlet.display != null && midlet.display.getCurrent() instanceof SplashScreen);
	}

	/** Dismisses both splash screens with a key each and waits for the main menu. */
	static void toMenu() {
		// There are two splash screens, and each key dismisses only the one showing.
		while (current() instanceof SplashScreen) {
			Displayable splash = current();
			press(FIRE);
			waitFor("the splash leaves", () -> current() != splash);
		}
		waitFor("the main menu shows", () -> current() == midlet.canvas);
	}

	/** Chooses New Game, the menu's first item, and returns the game's screen. */
	static GameScreen newGame() {
		toMenu();
		press(FIRE);
		waitFor("the game shows", () -> current() instanceof GameScreen);
		return (GameScreen) current();
	}

	/** Pauses the game with a soft key and lets its thread stop, so that a test may move its level. */
	static void pause() {
		press(SOFT_LEFT);
		// 200 ms gives the game thread time to see the pause and stop.
		sleep(200);
	}

	/** Steers the boat into the left bank. */
	static void crash(PlayerCar car) {
		hold(LEFT, "the boat crashes", () -> car.crashed);
	}

	static Displayable current() {
		return midlet.display.getCurrent();
	}

	/** Presses and releases each key, then waits until the phone has handled them. */
	static void press(int... keyCodes) {
		for (int keyCode : keyCodes) {
			MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
			MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
		}
		// callSerially runs on the event thread after the events queued before it, so the
		// countdown shows the keys are handled.
		CountDownLatch handled = new CountDownLatch(1);
		midlet.display.callSerially(handled::countDown);
		try {
			assertTrue("the keys are handled", handled.await(20, TimeUnit.SECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	static void hold(int keyCode, String until, BooleanSupplier condition) {
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(keyCode);
		try {
			waitFor(until, condition);
		} finally {
			// Released even on a timeout, so no key stays held for the next test.
			MIDletBridge.getMIDletAccess().getDisplayAccess().keyReleased(keyCode);
		}
	}

	static void waitFor(String what, BooleanSupplier condition) {
		waitFor(what, condition, 20000);
	}

	static void waitFor(String what, BooleanSupplier condition, long timeoutMs) {
		long end = System.currentTimeMillis() + timeoutMs;
		while (!condition.getAsBoolean()) {
			// The condition is checked first, so one already true returns at once; otherwise the
			// assertion fails after timeoutMs.
			assertTrue("timed out waiting until " + what, System.currentTimeMillis() < end);
			sleep(10);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	/** Reads a private field of the game, such as GameScreen's track, car and score. */
	@SuppressWarnings("unchecked")
	static <T> T field(Object owner, String name) {
		try {
			// getDeclaredField finds only fields declared on the owner's own class, not inherited
			// ones.
			Field f = owner.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return (T) f.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}
}
