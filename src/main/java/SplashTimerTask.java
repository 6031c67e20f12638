import java.util.TimerTask;

/**
 * This class has the task of dismissing the splash screen after a set period of time (defined in the GameConfig class). 
 *  
 *
 */
public final class SplashTimerTask extends TimerTask 
{
	private SplashScreen splashScreen;

	/**
	 * Constructor
	 * @param ss The SplashScreen object that this class will dismiss.
	 */
	public SplashTimerTask(SplashScreen ss) 
	{
		splashScreen = ss;
	}
	
	/**
	 * @see java.util.TimerTask#run()
	 */
	public final void run() 
	{
		SplashScreen.dismiss(splashScreen);
	}
}
