import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Shows the currently saved settings and allows for changes.
 *
 */
public final class SettingsScreen extends GameCanvasBase 
{
	//Contains descriptions of the options in string format.
	private static final String soundOptions[] = {GameConfig.soundOffLabel,GameConfig.soundOnLabel};
	/**
	 * Indexed by settings.sound and settings.vibration, so those values must be 0 (off) or 1 (on).
	 */
	private static final String vibrationOptions[] = {GameConfig.vibrationOffLabel,GameConfig.vibrationOnLabel};
	
	//Holds the settings.
	private SaveData settings;
	private Image selectionIcon;
	
	//Holds the row that is currently selected by the player.
	private int selectedRow;
    private MissionCritical app;
    
	//Constructor loads up the variables.
	public SettingsScreen(MissionCritical app,SaveData settings)
	{
		// Reads app.display and app.canvas now, so both must already be set when this constructor
		// runs.
		super(app.display,app.canvas);
		this.settings = settings;
		this.app = app;
		try
		{
			selectionIcon = Image.createImage(GameConfig.selectionIconPath);
		}
		catch(Exception e)
		{
			System.out.println("Could not load the selection Icon.");
		}
		selectedRow = 0;
	}
	
	/**
	 * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
	 */
	public final void paint(final Graphics graphics)
	{
		int indentTxt;
		indentTxt = 11;
		int offsetY;
		
		offsetY = drawTitle(graphics);
		drawBackIcon(graphics);
		
		offsetY = drawText(graphics,GameConfig.settingsTitle.toLowerCase(),indentTxt,offsetY);
		offsetY += 4;
		
		drawOptions(graphics,offsetY,30);
	}
	
	/**
	 * Draws the options on the screen.
	 * @param graphics The graphics object used to draw.
	 * @param offsetY The offset of the next character to be drawn on y axis.
	 * @param indentOps Pixels to indent the text
	 */
	private void drawOptions(final Graphics graphics,int offsetY,int indentOps)
	{
		if (selectedRow==0)
			graphics.drawImage(selectionIcon,indentOps-5,offsetY-2,Graphics.TOP|Graphics.RIGHT);
		
		offsetY = drawText(graphics, GameConfig.soundLabel.toLowerCase()
				+ " " + soundOptions[settings.sound].toLowerCase(), indentOps,offsetY);
		offsetY+=5; //Add 5 pixels for a gap between the lines.
		
		if (selectedRow==1)
			graphics.drawImage(selectionIcon,indentOps-5,offsetY-2,Graphics.TOP|Graphics.RIGHT);
		
		offsetY = drawText(graphics, GameConfig.vibrationLabel.toLowerCase()
				+ " " + SettingsScreen.vibrationOptions[settings.vibration].toLowerCase(), indentOps,offsetY);
	}

	/**
	 * @see javax.microedition.lcdui.Canvas#keyPressed(int)
	 */
	public final void keyPressed(final int keyCode)
	{
		if (keyCode==GameConfig.upCode ||
			keyCode==GameConfig.key2Code)
		{
			// There are only two rows, and moving up or down wraps in both directions.
			if (selectedRow-1>=0)
				selectedRow-=1;
			else
				selectedRow = 1;
		}
		else if (keyCode==GameConfig.downCode ||
			keyCode==GameConfig.key8Code)
		{
			if (selectedRow+1<2)
				selectedRow+=1;
			else
				selectedRow = 0;
		}
		else if (keyCode==GameConfig.fireCode ||
			keyCode==GameConfig.key5Code ||
		    keyCode==GameConfig.rightCode ||
		    keyCode==GameConfig.key6Code)
		{
			// With only two choices, a step of +1 or -1 both toggle the value. Fire, 5, right and
			// 6 all use +1.
			changeSelectedOption(1);
		}
		else if (keyCode==GameConfig.leftCode ||
			keyCode==GameConfig.key4Code)
		{
			changeSelectedOption(-1);
		}
		else if (keyCode==GameConfig.softKeyLeftCode ||
			keyCode==GameConfig.softKeyRightCode)
		{
			// Reset so the screen opens on the first row the next time it is shown.
			selectedRow = 0;
			//Switch back to the main menu.
			app.display.setCurrent( app.canvas );
		}
		
		repaint();
	}

	/**
	 * Changes the selected option.
	 * @param step The change in options eg. 1 -1 etc.
	 */
	private void changeSelectedOption(int step)
	{
		if (selectedRow==0)
		{
			// the sound option wraps around the two choices.
			try
			{
				// Adding 2 keeps the left operand non-negative, since Java's % keeps the sign.
				// Sound 0 with step -1 gives (0-1+2)%2 = 1, and sound 1 gives (1-1+2)%2 = 0.
				settings.saveSettings(
					(settings.sound+step+2)%2,
					settings.vibration);
			}
			catch(Exception e)
			{
				 System.out.println("Cannot update settings data.");
			}
		}
		else if (selectedRow==1)
		{
			try
			{
				// The same non-negative wrap as for sound, applied to vibration.
				settings.saveSettings(settings.sound,
					(settings.vibration+step+2)%2);
			}
			catch(Exception e)
			{
				 System.out.println("Cannot update settings data.");
			}
		}	
	}
}
