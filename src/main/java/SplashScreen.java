import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** 
 * 
 * This class displays an image and then disappears after a certain time; it can also be dismissed by 
 * any button on the keypad.
 *  
 */
public final class SplashScreen extends Canvas 
{
	private Display display;
	private Displayable nextDisplayable;
	private Timer timer = new Timer();
	private Image splashImage;
	private int delayMs;
	private int backgroundColor;
	
	/**
	 * Constructor.
	 * @param display The Display which displays the scene.
	 * @param nextDisplayable A Displayable object that will be displayed by the MIDP device after this scene 
	 * is dismissed.
	 * @param splashImage The Image object (picture) to show on screen.
	 * @param delayMs The delay (in milliseconds) that this Splash screen will be displayed for.
	 * @param backgroundColor The background color for the Splash screen.
	 */
    public SplashScreen(final Display display, final Displayable nextDisplayable,
    		final Image splashImage, final int delayMs, int backgroundColor) 
    {
        this.display = display;
        this.nextDisplayable = nextDisplayable;
        this.splashImage = splashImage;
        this.delayMs = delayMs;
        
        this.setFullScreenMode(true);
        this.backgroundColor = backgroundColor;
    }
    
    /**
     * Dismissed the Splash Screen.
     * @param s The SplashScreen object to be dismissed.
     */
    public static void dismiss(SplashScreen s) 
    {
        s.finish();
    }

    /** Cancels the timer then displays the nextDisplayable object.
     *  
     */
    private void finish() 
    {
    	timer.cancel();
       	display.setCurrent(nextDisplayable);
    }

    /**
     * @see javax.microedition.lcdui.Canvas#keyPressed(int)
     */
    public final void keyPressed(final int keyCode)
    {
        finish();
    }

    /** 
     * Paints the splash screen image center screen.
     * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
     */
    public final void paint(final Graphics graphics) 
    {
    	// make background black
       graphics.setColor(0,0,0);
       graphics.fillRect(0,0,this.getWidth(),this.getHeight());
    	
       // make the background color
       graphics.setColor(backgroundColor);
       graphics.fillRect(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
       //  draw the image onto the screen.
       graphics.drawImage(splashImage,GameConfig.screenWidth/2,GameConfig.screenHeight/2,Graphics.VCENTER|Graphics.HCENTER);
    }

    /**
     * @see javax.microedition.lcdui.Canvas#showNotify()
     */
    public final void showNotify() 
    {
        try 
        {

        	//Start the timer so that the splash screen is dismissed after the delay has expired.
        	timer.schedule( new SplashTimerTask( this ), delayMs);
        }
        catch (IllegalArgumentException iae) 
        {
        	System.out.println("Splash screen timer must be positive.");
        } 
        catch (IllegalStateException ise) 
        {
        	System.out.println("The time has entered an illegal state.");
        }
    }
}
