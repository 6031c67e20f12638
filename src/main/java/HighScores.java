import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

/**
 * Maintains a set of high scores.
 * <br><br>
 * This class will load the scores from a record store, add new scores as needed, and save the scores back to the record
 * store when the high score table is modified.
 * <br><br>
 */

public final class HighScores extends RecordStoreManager {

	/**
	 * Parallel arrays of highScoreCount rows, highest score at index 0, kept in descending order
	 * by addScore.
	 */
	public String[] names;
	public int[] scores;
	private ScoreSubmitter uploader;


	/**
	 * Class constructor.
	 * <br><br>Loads the current high score information from the record store.
	 * <br><br>
	 */

	public HighScores(String storeName) {
		super(storeName);
		names = new String[GameConfig.highScoreCount];
		scores = new int[GameConfig.highScoreCount];
		uploader = new ScoreSubmitter();

		// This will load the scores from the record store.
		loadStore();

		// Static settings, so they apply to every ScoreSubmitter. They must be set before addScore
		// calls submit.
		ScoreSubmitter.setGameId(7);
		ScoreSubmitter.setPlayer("sampleplayer");
		ScoreSubmitter.setLimit(29);
	}


	/**
	 * Sets the high score table to its default values.
	 * <br><br>Sets all scores to 1000. And all names to a row of "A" characters.
	 * <br><br>
	 */

	private void resetScores() {
		// Every default row scores 1000, so a new table needs at least 1000 to qualify.
		for (int i = 0; i < names.length; i++) {
			String str = "";
			for (int j = 0; j < GameConfig.maxNameLength; j++) {
				str = str + "A";
			}
			names[i] = str;
			scores[i] = 1000;
		}
	}


	/**
	 * Loads the high score list from the record store.
	 * <br><br>
	 * This will open the record store and either read in the values in the existing records or initialize those
	 * values if there are none.
	 * <br><br>
	 */

	private void loadStore() {
		try {
			openStore();
			if (store != null) {
				// Now that the records have been read into RAM, close the record store.
				closeStore();
			}
		} catch (Exception ex) {
			System.out.println("Unable to load the high scores");
		}
	}


	/**
	 * Places a new high score into the current table.
	 * <br><br>Check to see if the high score argument should be placed in the current high score list.
	 * If it should be, insert it in the appropriate position.
	 * <br><br>
	 * @param score the score to place.
	 * @param name the name to store with the score.
	 */

	public final void addScore(int score, String name) {
		// The score is submitted before the table check, even if it won't qualify. The caller is
		// blocked, polling every 500 ms for up to 60 s until the uploader is done.
		ScoreSubmitter.submit(name, score, String.valueOf(score));
		uploader.start();
		long start = System.currentTimeMillis();
		while (uploader.done == false && (System.currentTimeMillis() - start) < 60000) {
			try {
				Thread.sleep(500);
			} catch (Exception exc) {
			}
		}
		// A name returned by the submitter replaces the argument. Longer ones are cut to
		// maxNameLength - 1 characters, e.g. 7 when the limit is 8.
		if (ScoreSubmitter.enteredName != null) {
			name = ScoreSubmitter.enteredName;
			if (name.length() > GameConfig.maxNameLength) {
				name = name.substring(0, GameConfig.maxNameLength - 1);
			}
		}
		try {
			for (int i = 0; i < names.length; i++) {
				// Because of >=, a new score goes above equal ones. Lower rows shift down one and
				// the last drops off. A score below every row changes nothing and opens no store.
				if (score >= scores[i]) {
					openStore();
					for (int j = (names.length - 1); j > i; j--) {
						scores[j] = scores[j - 1];
						names[j] = names[j - 1];
					}
					scores[i] = score;
					names[i] = name;
					saveRecords();
					if (store != null) {
						closeStore();
					}
					break;
				}
			}
		} catch (Exception ex) {
			System.out.println("The high score table could not be updated.");
		}
	}


	/**
	 * Checks to see if the high score should be placed in the table.
	 * <br><br>An integer value is passed. If that value is at least the lowest one in the table,
	 * return true. Otherwise return false.
	 * <br><br>
	 * @param score the score to check.
	 * @return boolean true if score argument belongs in list, false otherwise.
	 */

	public final boolean qualifies(int score) {
		// Compares with the lowest row, using >= like addScore.
		if (score >= scores[names.length - 1]) {
			return true;
		}
		return false;
	}


	/**
	 * Reads the values from the record store in the device.
	 * <br><br>
	 */

	public final void loadRecords() {
		try {
			for (int i = 0; i < names.length; i++) {
				// Record i + 1 holds row i as an int score followed by a UTF name, in the order
				// the save methods write.
				byte[] scoreData = store.getRecord(i + 1);
				DataInputStream istream = new DataInputStream(new ByteArrayInputStream(scoreData, 0, scoreData.length));
				scores[i] = istream.readInt();
				names[i] = istream.readUTF();
			}
		} catch (Exception ex) {
			System.out.println("The data could not be loaded from the record store.");
		}
	}


	/**
	 * Creates default values for the record store.
	 * <br><br>This will reset all of the scores and then set the default values in the store.
	 * <br><br>
	 */

	public final void createDefaults() {
		resetScores();
		try {
			for (int i = 0; i < names.length; i++) {
				ByteArrayOutputStream bstream = new ByteArrayOutputStream(100);
				DataOutputStream ostream = new DataOutputStream(bstream);
				ostream.writeInt(scores[i]);
				ostream.writeUTF(names[i]);
				ostream.flush();
				ostream.close();
				byte[] data = bstream.toByteArray();
				// Rows are added in order. Row i lands in record i + 1 only if the store was empty
				// before this call.
				store.addRecord(data, 0, data.length);
			}
		} catch (Exception ex) {
			System.out.println("Unable to create default data for the record store.");
		}
	}


	/**
	 * Saves the high score values to the associated record store.
	 * <br><br>
	 */

	private void saveRecords() {
		try {
			for (int i = 0; i < names.length; i++) {
				ByteArrayOutputStream bstream = new ByteArrayOutputStream(100);
				DataOutputStream ostream = new DataOutputStream(bstream);
				ostream.writeInt(scores[i]);
				ostream.writeUTF(names[i]);
				ostream.flush();
				ostream.close();
				byte[] data = bstream.toByteArray();
				// Overwrites in place, so the store keeps exactly one record per row.
				store.setRecord(i + 1, data, 0, data.length);
			}
		} catch (Exception ex) {
			System.out.println("Unable to update the record store. " + ex);
		}
	}

}
