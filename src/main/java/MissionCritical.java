/*
 * Runs the game as a MIDlet. On the first start it builds the main menu, clamps the screen size,
 * queues the logo and splash screens, loads the settings and high score stores, and builds each
 * menu screen once. The show methods then only swap the current Displayable. Both stores are
 * static, so other screens reach them through the getters without a reference to this object.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class MissionCritical extends MIDlet 
{
     public Display display;
	
	private boolean firstStart = true;
	public MainMenu canvas;
	private HighScoreScreen highScoreScreen;
	private SettingsScreen settingsScreen;
	private InfoScreen helpScreen;
	private AboutScreen aboutScreen;
	private static SaveData settingsStore;
	private static HighScores highScoreStore;

	public final void startApp() 
	{
		// startApp runs again when the MIDlet resumes from a pause, so setup happens once and
		// later calls only bring back the menu.
		if (firstStart)
		{
			firstStart = false;

		    display = Display.getDisplay(this);
		    canvas = new MainMenu(this);
			
			GameConfig.screenWidth = canvas.getWidth();
			GameConfig.screenHeight = canvas.getHeight();
			
			//keeps screen width and height to sane values..
			if (GameConfig.screenWidth>GameConfig.tileWidth*GameConfig.mapColumns)
				GameConfig.screenWidth = GameConfig.tileWidth*GameConfig.mapColumns;
			// Clamps the size to the map area, 22*8=176 pixels wide and 22*(11-1)=220 high, so
			// larger screens draw only that region.
			if (GameConfig.screenHeight>GameConfig.tileHeight*(GameConfig.rowCount-1))
			    GameConfig.screenHeight = GameConfig.tileHeight*(GameConfig.rowCount-1);

		
			try 
		    {
		        //Display the logo and then display the menu system.
		        SplashScreen ss = new SplashScreen(display,canvas,Image.createImage( GameConfig.splashImagePath ),
		        		GameConfig.splashDelayMs,GameConfig.splashBackgroundColor);
		        // The logo is shown first and hands over to the splash, which hands over to the
		        // menu. If either image fails to load, setCurrent is never reached here.
		        SplashScreen logo = new SplashScreen(display,ss,Image.createImage(GameConfig.logoImagePath),
		        		GameConfig.logoDelayMs,GameConfig.logoBackgroundColor);
		        
		        display.setCurrent( logo );
		    }
		    catch ( Exception e ) 
		    {
		    	System.out.println("Failed to find image files.");
		    }
			
		    // next we load a stored variables
			try
			{
				// The settings store is loaded before SettingsScreen is built, because that screen
				// draws from the stored values.
				settingsStore = new SaveData("settings");
				settingsStore.loadStore();
				settingsScreen = new SettingsScreen(this,settingsStore);
				highScoreStore = new HighScores("highScore");
			}
			catch (Exception e)
			{
				System.out.println("Failed to load data from record store.");
			}
			highScoreScreen = new HighScoreScreen(display,canvas,highScoreStore);
			helpScreen = new InfoScreen(display, canvas);
			aboutScreen = new AboutScreen(display,canvas);
		}
		else
			showGameCanvas();
	}
	
	public final void showGameCanvas()
	{
		display.setCurrent(canvas);
	}
	
	public final void showHighScores()
	{
		display.setCurrent(highScoreScreen);
	}
	
	public final void showSettings()
	{
	    display.setCurrent(settingsScreen);	
	}
	
	public final void showHelp()
	{
		display.setCurrent(helpScreen);
	}
	
	public final void exitGame()
	{
		destroyApp(true);
	}
	
	public final void showAbout()
	{
		display.setCurrent(aboutScreen);
	}
	
	public static HighScores getHighScoreStore()
	{
		return highScoreStore;
	}
	
	public static SaveData getSettingsStore()
	{
		return settingsStore;
	}
	
	public final void pauseApp(){};
	public final void destroyApp(boolean unconditional)
	{
		//GC collect
		System.gc();
		notifyDestroyed();
	}
}
