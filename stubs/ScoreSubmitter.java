/**
 * Stand-in for the client of the online scoreboard (www.scoreboard.example).
 * <br><br>
 * That service can't be had here, so this plain stand-in does no network. It runs each upload on a
 * thread of its own and marks it done. With no scoreboard behind it no player id is registered:
 * enteredName stays null and HighScores keeps the typed name.
 * <br><br>
 */

public final class ScoreSubmitter {

	public static String enteredName;
	public volatile boolean done;

	// With no scoreboard to address, the game id, player, limit and submitted score go nowhere.

	public static void setGameId(int id) {
	}


	public static void setPlayer(String player) {
	}


	public static void setLimit(int limit) {
	}


	public static void submit(String name, int score, String scoreText) {
	}


	/**
	 * Runs the upload on a new thread, so that each high score of a run is sent, and sets done when it ends.
	 * <br><br>
	 */

	public void start() {
		done = false;
		new Thread() {
			public void run() {
				// No scoreboard answers here, so the entered name is no registered player id.
				enteredName = null;
				done = true;
			}
		}.start();
	}
}
