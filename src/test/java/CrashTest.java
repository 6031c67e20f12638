/*
 * Checks that a checkpoint banks a collected bonus, and that a later crash restarts the river
 * there with one life fewer. It waits for the life ring, pauses to scroll the level by hand,
 * resumes, then crashes.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CrashTest extends Phone {

	@Test
	public void checkpointBanksBonusesAndCrashRestartsThereLosingALife() {
		GameScreen game = newGame();
		Level track = field(game, "track");
		PlayerCar car = field(game, "car");
		waitFor("the boat picks up the life ring ahead", () -> car.pendingPoints == 1);

		// Pause, and bring the river up to its first checkpoint.
		pause();
		while (!track.goalFound) {
			assertTrue(track.scroll());
		}
		int checkpointY = track.layer.getY();
		press(FIRE);
		waitFor("passing the checkpoint banks the bonus", () -> car.savedPoints == 1 && car.pendingPoints == 0);

		crash(car);
		waitFor("the crash costs a life", () -> car.lives == 2 && !car.crashed);
		// The ints widen to doubles here, so the 6 is a tolerance: a restart within 6 of the
		// checkpoint passes.
		assertEquals("the river restarts at the checkpoint", checkpointY, track.layer.getY(), 6);
		assertEquals(1, car.savedPoints);
	}
}
