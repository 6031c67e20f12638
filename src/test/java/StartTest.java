/*
 * Checks that the logo gives way to the game's splash on its own, and that the splash stays for
 * over 2.5 seconds before the main menu, the MIDlet's canvas, shows.
 */
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends Phone {

	@Test
	public void logoThenSplashThenMenu() {
		SplashScreen logo = (SplashScreen) current();
		waitFor("the game's splash follows the logo", () -> current() instanceof SplashScreen && current() != logo, 5000);
		long shown = System.currentTimeMillis();
		waitFor("the main menu follows the splash", () -> current() instanceof MainMenu, 5000);
		assertTrue(System.currentTimeMillis() - shown > 2500);
		assertTrue(current() == midlet.canvas);
	}
}
