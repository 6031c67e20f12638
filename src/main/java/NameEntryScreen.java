/*
 * Shows the new score and a scrolling wheel of five visible slots over a 38-entry set: delete,
 * save, a to z and 0 to 9. Left and right turn the wheel, and fire or 5 acts on the middle entry.
 * Either soft key, or the save entry, hands the name and score to the static high score store and
 * then returns to the previous screen. State 1 is entry mode, and state 0 shows an updating
 * message while the score is stored.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Lets the player enter a name for a new high score.
 *
 */
public final class NameEntryScreen extends GameCanvasBase 
{
	private int charSetSize = 38;

	private Score score;

	/**
	 * Set index of the leftmost visible slot. It can be negative or past the end of the set, and
	 * paint wraps it; selectedIndex always equals scrollOffset+2.
	 */
	private int scrollOffset;

	/**
	 * Index into the set: 0 is delete, 1 is save, 2 to 27 are letters and 28 to 37 are digits.
	 */
	private int selectedIndex;

	private String playerName = "";
	private MissionCritical app;
	
	/**
	 * Set when a character is chosen at full name length. paint draws the warning once and then
	 * clears this flag.
	 */
	private boolean showLengthWarning;
	
	private int visibleSlots = 5;
	private int state;
	
	private static String prompt = "Enter your name or" +
		" if you are registered at www.scoreboard.example" +
		" enter your player id.";

	/**
	 * Constructor.
	 * @param display The Display which displays the scene. 
	 * @param previous And Displayable which represents the previous scene
	 * to be displayed on the screen. 
	 */
	public NameEntryScreen(final MissionCritical app,final Display display,final Displayable previous, final Score s) 
	{
		super(display,previous);
		this.app = app;
		score = s;
		state = 1;
		scrollOffset = 0;
		selectedIndex = visibleSlots/2;
		showLengthWarning = false;
	}

	/** 
	 * @see javax.microedition.lcdui.Canvas#paint(javax.microedition.lcdui.Graphics)
	 */
	public final void paint(final Graphics graphics) 
	{
		// values to calculate the useable screen space
		int offsetY = 0;
		
		offsetY = drawTitle(graphics);
		offsetY = drawText(graphics,GameConfig.newHighScoreLabel.toLowerCase(),
				(GameConfig.screenWidth-GameConfig.newHighScoreLabel.length()
						*GameConfig.charWidths[0])/2,offsetY);
		offsetY += 4;
		offsetY = drawText(graphics,Score.format(score.value),
				(GameConfig.screenWidth-GameConfig.scoreDigits*GameConfig.charWidths[0])/2,offsetY);
		offsetY += 4;
		
		switch(state)
		{
			case 0:
				System.out.println("updating section");
				offsetY = drawText(graphics,"updating",(GameConfig.screenWidth-
						"updating".length()*GameConfig.charWidths[0])/2,(GameConfig.screenHeight-GameConfig.lineHeight)/2);
				offsetY = drawText(graphics,"online",(GameConfig.screenWidth-
						"online".length()*GameConfig.charWidths[0])/2,offsetY);
				drawText(graphics,"high scores",(GameConfig.screenWidth-
						"high scores".length()*GameConfig.charWidths[0])/2,offsetY);
				break;
			case 1:	
				// Slots are two character widths apart, so the five slots span 70 pixels and are
				// centred on the screen.
				int stringOffsetX = (GameConfig.screenWidth-(visibleSlots*GameConfig.charWidths[0]*2))/2;
				int letterOffsetY = offsetY;
				for (int i=0; i<visibleSlots; i++)
				{				
					int charOffset = 0;
					// Maps slot i to a set entry modulo 38. Example: scrollOffset -2 with i 0
					// gives charOffset 36, which is entry 36, the digit 8. scrollOffset 35 with i
					// 4 gives -3+4=1, the save symbol.
					if ((scrollOffset+i)<charSetSize && (scrollOffset+i)>=0)
					{
						charOffset = scrollOffset;
					}
					else if ((scrollOffset+i)>=charSetSize)
					{
						charOffset = scrollOffset-charSetSize;
					}
					else
					{
						charOffset = scrollOffset+charSetSize;	
					}
					
					// The two symbols come from font positions 38 and 39 through drawRegion. Each
					// symbol's label appears below the wheel only while that symbol is selected.
					if ((charOffset+i)==0)
					{
						graphics.drawRegion(fontImage,GameConfig.charOffsets[38],0,GameConfig.charWidths[38],
								GameConfig.lineHeight,0,stringOffsetX+i*GameConfig.charWidths[0]*2,
								letterOffsetY+GameConfig.lineHeight+2,0);
						if (selectedIndex==0)
							drawText(graphics,GameConfig.deleteLabel.toLowerCase(),
									(GameConfig.screenWidth-GameConfig.deleteLabel.length()
											*GameConfig.charWidths[0])/2,
									letterOffsetY+3*GameConfig.lineHeight+11);
					}
					else if ((charOffset+i)==1)
					{
						graphics.drawRegion(fontImage,GameConfig.charOffsets[39],0,GameConfig.charWidths[39],
								GameConfig.lineHeight,0,stringOffsetX+i*GameConfig.charWidths[0]*2,
								letterOffsetY+GameConfig.lineHeight+2,0);
						if (selectedIndex==1)
							drawText(graphics,GameConfig.saveScoreLabel.toLowerCase(),
									(GameConfig.screenWidth-GameConfig.saveScoreLabel.length()
											*GameConfig.charWidths[0])/2,
									letterOffsetY+3*GameConfig.lineHeight+11);
					}
					else if ((charOffset+i)<28)
						drawText(graphics,String.valueOf((char)(97+i+charOffset-2)),
								stringOffsetX+i*GameConfig.charWidths[0]*2,
								letterOffsetY+GameConfig.lineHeight+2);
					else
					{
						drawText(graphics,String.valueOf((char)(48+i+charOffset-28)),
								stringOffsetX+i*GameConfig.charWidths[0]*2,
								letterOffsetY+GameConfig.lineHeight+2);
					}

					// Only the middle slot gets the white selection box. Its left edge sits three
					// pixels before the middle glyph.
					if (i==visibleSlots/2)
					{
						graphics.setColor(255,255,255);
						// font index of the selected character; the two symbols sit at 38 and 39
						int fontIndex = charOffset;
						if ((charOffset+i)==0)
						{
							fontIndex = 38;
						}
						else if ((charOffset+i)==1)
						{
							fontIndex = 39;
						}
						
						graphics.drawRect(GameConfig.screenWidth/2-GameConfig.charWidths[0]-3,
								letterOffsetY+GameConfig.lineHeight+2-3,GameConfig.charWidths[fontIndex]+4,GameConfig.lineHeight+5);
					}
					
					if (showLengthWarning)
					{
						showLengthWarning = false;
						drawText(graphics,GameConfig.maxLengthLabel.toLowerCase()
								+ " " + GameConfig.maxNameLength,(GameConfig.screenWidth-(GameConfig.maxLengthLabel.length()+2)
										*GameConfig.charWidths[0])/2,letterOffsetY+3*GameConfig.lineHeight+11);
					}
				}
				int nameOffsetY = drawText(graphics,playerName.toLowerCase(),(GameConfig.screenWidth-playerName.length()
						*GameConfig.charWidths[0])/2,letterOffsetY+2*GameConfig.lineHeight+8);
				offsetY = drawText(graphics,prompt.toLowerCase(),10,nameOffsetY+40);
				
				// The box starts five pixels above the prompt, which is drawn at nameOffsetY+40,
				// and ends five pixels below the prompt's last line.
				graphics.drawRect(5,nameOffsetY+35,GameConfig.screenWidth-10,offsetY-nameOffsetY-30);
				break;
		}
	}

	/**
	 * @see javax.microedition.lcdui.Canvas#keyPressed(int)
	 */
	public final void keyPressed(final int keyCode)
	{
		// Keys are ignored outside entry mode, but the screen still repaints.
		if (state==1)
		{
			if (keyCode==GameConfig.softKeyLeftCode||
				keyCode==GameConfig.softKeyRightCode)
			{
				submitScore();
			}
			else if (keyCode==GameConfig.fireCode||
				keyCode==GameConfig.key5Code)
			{
				if (selectedIndex==0)
				{
					if (playerName.length()>0)
						playerName = playerName.substring(0,playerName.length()-1);
				}
				else if (selectedIndex==1)
				{
					submitScore();
				}
		    	else if (playerName.length()<GameConfig.maxNameLength)
				{
					// Entries map to characters the same way as in paint: entry 2 gives 'a' (97)
					// and entry 28 gives '0' (48).
					if (selectedIndex>=28)
						playerName = playerName+String.valueOf((char)(48+selectedIndex-28));
					else
						playerName = playerName+String.valueOf((char)(97+selectedIndex-2));
				}
				else
				{
					showLengthWarning = true;
				}
			}
			
			else if (keyCode==GameConfig.key6Code||
					keyCode==GameConfig.rightCode)
			{
				if (selectedIndex<charSetSize-1)
				{
					scrollOffset++;
					selectedIndex++;
				}
				else
				{
					// Moving right past the last digit returns to delete, with the wheel shifted
					// so that delete sits in the middle slot.
					selectedIndex = 0;
					scrollOffset = -visibleSlots/2;
				}
			}
			else if (keyCode==GameConfig.key4Code||
					keyCode==GameConfig.leftCode)
			{
				if (selectedIndex>0)
				{
					scrollOffset--;
					selectedIndex--;
				}
				else
				{
					// Moving left from delete lands on the digit 9 and keeps it in the middle
					// slot.
					selectedIndex = charSetSize-1;
					scrollOffset = charSetSize-1-visibleSlots/2;
				}
			}
		}
		repaint();
	}
	
	/** 
	 * Create a new high score and save it to the HighScores record store.
	 */
	private void submitScore()
	{
		// Switching to state 0 and forcing the paint shows the updating message before the store
		// call, which may take time. A failed store is only logged, and the screen still returns.
		state = 0;
		repaint();
		serviceRepaints(); // draws the updating message right away
		try
		{
			MissionCritical.getHighScoreStore().addScore(score.value, playerName);
		} 
		catch (Exception e)
		{
			System.out.println("Could not update high score. "+e);
		}
		super.display.setCurrent(super.previous);
	}

}
