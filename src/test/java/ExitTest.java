import org.junit.Test;
import org.microemu.MIDletBridge;

public class ExitTest extends Phone {

	@Test
	public void exitEndsTheMidlet() {
		toMenu();
		// The menu's last item, one up from the first.
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(UP);
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(FIRE);
		// Compares with the MIDlet started for this class, which stops being current once exit is
		// handled.
		waitFor("the MIDlet ends", () -> MIDletBridge.getCurrentMIDlet() != midlet);
	}
}
