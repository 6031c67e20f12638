import javax.microedition.lcdui.Canvas;

/**
 * Sets the configuration of a game such as constants, starting values, etc.
 */
public final class GameConfig {
    /**
     * Determines the number of lives the user starts with.
     */
    public static short startLives = 3;
    /**
     * Determines the number of pixels the boat moves sideways each frame it steers.
     */
    public static short steerStep = 2;
    /**
     * Holds the location of the image resource of the blue tint filler boat.
     */
    public static String boatImagePath = "/boat.png";
    /**
     * Holds the height in pixels of a frame of the boat image.
     */
    public static short boatFrameHeight = 21;
    /**
     * Holds the width in pixels of a frame of the boat image.
     */
    public static short boatFrameWidth = 20;
    /**
     * Holds the number of animation steps a crash lasts, each of three frames.
     */
    public static short crashSteps = 7;
    /**
     * Holds the width in pixels of a tile of the river edge image.
     */
    public static short tileWidth = 22;
    /**
     * Holds the height in pixels of a tile of the river edge image.
     */
    public static short tileHeight = 22;
    /**
     * Holds the number of tile columns in a level map.
     */
    public static short mapColumns = 8;
    /**
     * Holds the number of tile rows in a level map.
     */
    public static int mapRows = 320;
    /**
     * Holds the number of rows on screen.
     */
    public static int rowCount = 11;
    /**
     * Holds the number of pixels the river scrolls each frame.
     */
    public static short scrollSpeed = 3;
    /**
     * Holds the text for the New Game option.
     */
    public static String newGameLabel = "New Game";
    /**
     * Holds the text for the Continue option.
     */
    public static String continueLabel = "Continue";
    /**
     * Holds the text for the High Score option.
     */
    public static String highScoreLabel = "High Score";
    /**
     * Holds the text for the settings option.
     */
    public static String settingsLabel = "Settings";
    /**
     * Holds the text for the help option.
     */
    public static String helpLabel = "Help";
    /**
     * Holds the text for the about option.
     */
    public static String aboutLabel = "About";
    /**
     * Holds the text to exit the game.
     */
    public static String exitLabel = "Exit";
    
    /**
     * Holds the title image path location.
     */
    public static String titleImagePath = "/gameTitle.png";
    
    /**
     * Holds the menu boat image path location.
     */
    public static String menuBoatImagePath = "/menuBoat.png";
    
    /**
     * Holds the color which the title image fades into.
     */
    public static int fadeColor=0x00CFFE;
    
    /**
     * Holds the menu icon image path location.
     */
    public static String menuIconPath = "/menuIcon.png";
    
    // Menu About Screen 
    /**
     * Holds the text for the about title
     */
    public static String aboutTitle = "About";
    
    /**
     * developer credit
     */
    public static String developedByLabel = "Developed by:";
    
    /**
     * name of the developing company
     */
    public static String developerName = "Northwind Studio";
    
    /**
     * empty lines between string here for convenience
     */
    public static String emptyLine1 = "";
    
    /**
     * artist credit
     */
    public static String artworkByLabel = "Artwork by:";
    
    /**
     * name of artist
     */
    public static String artistName = "Sam Porter";
    
    /**
     * second artist name
     */
    
    public static String artistName2 = "Lee Carter";
    /**
     * empty lines between string here for convenience
     */
    public static String emptyLine2 = "";
    
    /**
     * music credit
     */
    public static String musicByLabel = "Music by:";
    
    /**
     * name of musician
     */
    public static String musicianName = "Kim Ellis";
    /**
     * empty lines between string here for convenience
     */
    public static String emptyLine3 = "";
    /**
     * website url
     */
    public static String websiteUrl = "www.northwind.example";
    
    // Menu Help Screen 
    /**
     * Holds the text for the instructions title
     */
    public static String helpTitle = "Help";
    /**
     * Holds the text for the instructions first line.
     */
    public static String helpLine1 = "You must navigate your boat up the river.";
    /**
     * empty lines between string here for convenience
     */
    public static String emptyLine4 = "";
    /**
     * Holds the text for the instructions second line.
     */
    public static String helpLine2 = "Get the life rings life vests and helmets for bonus points.";
    /**
     * empty lines between string here for convenience
     */
    public static String emptyLine5 = "";
    /**
     * Holds the text for the instructions third line.
     */
    public static String helpLine3 = "To steer use the left and " +
    		"right arrows or 4 and 6.";
    
    // Highscore Screen
    /**
     * Holds the text for the high score title.
     */
    public static String highScoreTitle = "High Score";
    /**
     * Holds the text for the new highscore option.
     */
    public static String newHighScoreLabel = "New High Score";
    /**
     * Holds the text for the Delete option.
     */
    public static String deleteLabel = "Delete";
    /**
     * Holds the text for the Save Score option.
     */
    public static String saveScoreLabel = "Save Score";
    /**
     * Holds the text for warning the player they have
     * hit the name length limit.
     */
    public static String maxLengthLabel = "Max Length";
    
    // Settings
    /**
     * Holds the text for the settings title label.
     */
    public static String settingsTitle = "Settings";
    
    /**
     * Holds the text for the sound level option.
     */
    public static String soundLabel = "Sound";
    
    /**
     * Holds the text for the vibration level option.
     */
    public static String vibrationLabel = "Vibration";
    
    /**
     * Off label.
     */
    public static String soundOffLabel = "Off";
    
    /**
     * On label.
     */
    public static String soundOnLabel = "On";
    
    /**
     * Vibration off label.
     */
    public static String vibrationOffLabel = "Off";
    
    /**
     * Vibration on label.
     */
    public static String vibrationOnLabel = "On";
    
    // Splash
    /**
     * Holds the image path for the splash image.
     */
    public static String splashImagePath = "/missionCriticalSplashScreen.png";
    /**
     * Holds the delay in milliseconds that the splash screen will be shown.
     */
    public static int splashDelayMs = 3000;
    /**
     * This integer holds the background colour for the splash image.
     */
    public static int splashBackgroundColor = 0x00CDFF;
    /**
     * Holds the image path to the character to show next to the selected menu option.
     */
    public static String selectionIconPath = "/menuIcon.png";
    /**
     * Image path for the logo splash.
     */
    public static String logoImagePath = "/arcticBlueGamesLogo.png";
    /**
     *  This is the length in milliseconds of time for the logo to be shown on screen.
     */
    public static int logoDelayMs = 3000;
    /**
     *  This integer is the background colour for the logo.
     */
    public static int logoBackgroundColor=0x0083FF;
    /**
     * The points that earn an extra life, also added for each life left when the last level ends.
     */
    public static int lifePoints = 10000;
    
    /**
     * The points for picking up a bonus.
     */
    public static int bonusPoints = 300;
    
    /**
     * The points added every fifth frame the boat travels without crashing.
     */
    public static int distancePoints = 10;
    
    /**
     * The amount of digits in the score.
     */
    public static int scoreDigits = 6;
    
    /**
     * The length in milliseconds of the vibration when the boat crashes.
     */
    public static int vibrationMs = 1000;
    
    /**
     *  This constant holds the image path for the river edge.
     */
    public static String riverImagePath = "/riveredge.png";
    
    /**
     *  This is the colour of the empty tiles in the river.
     */
    public static int riverColor = 0x48C0F8;
    
    /**
     * First tile index of a bonus in a level map.
     */
    public static short firstBonusTile = 37;
    
    /**
     * Tile index that marks a checkpoint row in a level map.
     */
    public static short checkpointTile = 41;
    
	/**
	 * Holds the message to show the player when the demo completes.
	 */
	public static String demoCompleteMessage = "demo complete";
	
	/**
	 * Holds the message to show the player when the level completes.
	 */
	public static String levelCompleteMessage = "level complete";
	
	/**
	 * Last level number; the game ends after it.
	 */
	public static int lastLevelNumber = 1;
	
	/**
	 * Label for extra lives.
	 */
	public static String livesLabel = "lives";
	
	/**
	 * Game over message.
	 */
	public static String gameOverMessage = "game over";
	
	/**
	 *  Checkpoint message.
	 */
	public static String checkpointMessage = "checkpoint";
	
	/**
	 * Max amount of characters used in the name.
	 */
	public static int maxNameLength = 7;
	
	/**
	 * Amount of scores in the high score table.
	 */
	public static int highScoreCount = 5;
	
	/**
	 *  Image path for the font image.
	 */
	public static String fontImagePath = "/ft.png";
	
	// Character set information.
	/**
	 * Widths of each character in pixels.
	 */
	public static int charWidths[] = { 7, 7, 7, 7, 7, 7, 7, 7,
			3, 7, 7, 6, 9, 7, 7, 7, 7, 7,
			7, 7, 7, 7, 9, 7, 7, 7, 7, 7,
			7, 7, 7, 7, 7, 7, 7, 7, 3, 3, 6, 10, 5 };
	
	/**
	 * Offset of characters in pixels where the 0th character
	 * starts at 0.
	 */
	public static int charOffsets[] = { 0,  7, 14,
			21, 28, 35, 42,
			49, 56, 59, 66,
			73, 79, 88, 95,
			102, 109, 116, 123,
			130, 137, 144, 151,
			160, 167, 174, 181,
			188, 195, 202, 209,
			216, 223, 230, 237,
			244, 251, 254, 257,
			263, 273 };
	
	/**
	 *  The height of one line of text in pixels.
	 */
	public static int lineHeight = 8;
	
	// Initialise screen width
	/**
	 * Width of the screen.
	 */
	public static int screenWidth = 0;
	/**
	 * Height of the screen.
	 */
	public static int screenHeight = 0;
	
	// Key detection
	/**
	 * Soft key code.
	 */
	public static int softKeyLeftCode = 0;
	/**
	 * Soft key code.
	 */
	public static int softKeyRightCode = 0;
	/**
	 * Fire key code.
	 */
	public static int fireCode = 0;
	
	// Numeric keys.
	/**
	 * Numeric key code.
	 */
	public static int key0Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key1Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key2Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key3Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key4Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key5Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key6Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key7Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key8Code = 0;
	/**
	 * Numeric key code.
	 */
	public static int key9Code = 0;
	
	/**
	 * Direction key code left.
	 */
	public static int leftCode = 0;
	/**
	 * Direction key code right.
	 */
	public static int rightCode = 0;
	/**
	 * Direction key code up.
	 */
	public static int upCode = 0;
	/**
	 * Direction key code down.
	 */
	public static int downCode = 0;
	
	/**
	 * 
	 * Scan key codes.
	 * @param canvas The canvas to read the key codes from.
	 */
	public static void scanKeyCodes(Canvas canvas)
	{
		// Fire
		for (int x = -127; x<127; x++)
		{
			// getGameAction throws IllegalArgumentException for a code that is not a valid key, so
			// each invalid code is skipped and the scan goes on.
			try{
			// Zero marks a slot as unfilled, so the first matching code in the ascending scan from
			// -127 to 126 wins and later matches are ignored. The else-if chain gives each code at
			// most one slot. A code whose game action is FIRE, LEFT, RIGHT, UP or DOWN while that
			// slot is still empty is taken for the action and skips the numeric checks. The
			// numeric checks only copy the KEY_NUM constants when the scan reaches them.
			if (canvas.getGameAction(x)==Canvas.FIRE && fireCode==0)
				fireCode = x;
			// Left
			else if (canvas.getGameAction(x)==Canvas.LEFT && leftCode==0)
				leftCode = x;
			// Right
			else if (canvas.getGameAction(x)==Canvas.RIGHT && rightCode==0)
				rightCode = x;
			// UP
			else if (canvas.getGameAction(x)==Canvas.UP && upCode==0)
				upCode = x;
			// Down
			else if (canvas.getGameAction(x)==Canvas.DOWN && downCode==0)
				downCode = x;

			// Numbers		
			// 0
			else if (x==Canvas.KEY_NUM0 && key0Code==0)
				key0Code = x;
			// 1
			else if (x==Canvas.KEY_NUM1 && key1Code==0)
				key1Code = x;
			// 2
			else if (x==Canvas.KEY_NUM2 && key2Code==0)
				key2Code = x;
			// 3
			else if (x==Canvas.KEY_NUM3 && key3Code==0)
				key3Code = x;
			// 4
			else if (x==Canvas.KEY_NUM4 && key4Code==0)
				key4Code = x;
			// 5
			else if (x==Canvas.KEY_NUM5 && key5Code==0)
				key5Code = x;
			// 6
			else if (x==Canvas.KEY_NUM6 && key6Code==0)
				key6Code = x;
			// 7
			else if (x==Canvas.KEY_NUM7 && key7Code==0)
				key7Code = x;
			// 8
			else if (x==Canvas.KEY_NUM8 && key8Code==0)
				key8Code = x;
			// 9
			else if (x==Canvas.KEY_NUM9 && key9Code==0)
				key9Code = x;
			}catch(Exception e){}
		}
		// Runs after the loop and sets only the two soft key fields, so it leaves the codes found
		// above unchanged.
		GameConfig.detectSoftKeys(canvas);
	}
	
	/**
	 * Attempts to detect Soft key codes.
	 * @param canvas The canvas to read soft keys from.
	 */
	private static void detectSoftKeys(Canvas canvas)
	{
		// Set where a branch has chosen soft key codes. The fallback scan below runs only while it
		// is still false.
		boolean found = false;
		
		// Siemens detection.
		try
		{
			// Class.forName throws ClassNotFoundException when the class is absent, so the class
			// being present is enough to select the fixed codes -1 and -4.
			Class.forName("com.siemens.mp.game.Light");
			GameConfig.softKeyLeftCode = -1;
			GameConfig.softKeyRightCode = -4;
			found = true;
		}
		catch (ClassNotFoundException e) {}
		
		// Reached only when the first vendor class is absent.
		if (!found)
		{
			try 
			{
				// A second vendor class probe. When it loads, the name of key -21 decides between
				// -21/-22 and 21/22. The fallback scan below is never reached here, because it
				// sits in this probe's catch.
				Class.forName("com.motorola.phonebook.PhoneBookRecord");
				
				// check if -21 is a soft key
				if (canvas.getKeyName( -21 ).
						toUpperCase().indexOf( "SOFT" ) >= 0 ) 
				{
					// set key codes
					GameConfig.softKeyLeftCode = -21;
					GameConfig.softKeyRightCode = -22;
				}
				else 
				{
					// Used when key -21 is not named as a soft key.
					GameConfig.softKeyLeftCode = 21;
					GameConfig.softKeyRightCode = 22;
				}
			} 
			catch ( ClassNotFoundException e2 ) 
			{
				// universal check
				// check if 21 is a soft key
				try
				{
					// Runs only when neither vendor class loaded. Both lookups share one try, so
					// an exception from the first lookup also skips the second.
					if (canvas.getKeyName( 21 ).
							toUpperCase().indexOf( "SOFT" ) >= 0 ) 
					{
						// set key codes
						GameConfig.softKeyLeftCode = 21;
						GameConfig.softKeyRightCode = 22;
						found = true;
					}
					
					// check if -6 is a soft key
					if (canvas.getKeyName( -6 ).
							toUpperCase().indexOf( "SOFT" ) >= 0 ) 
					{
						// set key codes
						GameConfig.softKeyLeftCode = -6;
						// Checked after 21/22, so when both keys are named as soft keys, -6/-7 is
						// kept.
						GameConfig.softKeyRightCode = -7;
						found = true;
					}
				}
				catch (Exception e) {}
				
				// No key was named as a soft key, so start from -6/-7 and let the scan below
				// replace either code.
				if (!found)
				{
					// don't know any: take -6 and -7 unless a key is named 'Soft'
					// go check all of them for 'Soft' key names
					GameConfig.softKeyLeftCode = -6;
					GameConfig.softKeyRightCode = -7;
					// A soft key name containing "1" sets the left code, and one containing "2"
					// but no "1" sets the right code. A later matching code overwrites an earlier
					// one.
					for ( int x = -127; x < 127; x++ ) 
					{
						// getKeyName throws IllegalArgumentException for invalid codes, and those
						// codes are skipped.
						try
						{
							if ( canvas.getKeyName( x ).
									toUpperCase().indexOf( "SOFT" ) >= 0 ) 
							{
								if ( canvas.getKeyName( x ).indexOf( "1" ) >= 0 ) 
								{
									// set left key
									GameConfig.softKeyLeftCode = x;
								}
								else if ( canvas.getKeyName( x ).indexOf( "2" ) >= 0 ) 
								{
									// set right key
									GameConfig.softKeyRightCode = x;
								}
							}
						}
						catch (Exception e) {}
					}
				}
			}
		}
	}
}
