/*
 * Draws the stored high score table: the title and back icon, a heading, then one row for each
 * stored entry. Each row shows the lower-cased name on the left and its zero-padded score on the
 * right, with the pair centred as one block.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class HighScoreScreen extends GameCanvasBase 
{
	private HighScores highScoreStore;
	
	// constructor
    public HighScoreScreen(Display display,Displayable previous,HighScores highScoreStore) 
	{
		super(display,previous);
		this.highScoreStore = highScoreStore;
	}

	public final void paint(final Graphics graphics) 
	{		
		int indentTxt;
		indentTxt = 11;
		int offsetY;
		
		offsetY = drawTitle(graphics);
		drawBackIcon(graphics);
		
		offsetY = drawText(graphics,GameConfig.highScoreTitle.toLowerCase(),indentTxt,offsetY);
		offsetY += 4;
		
		String names[] = highScoreStore.names;
		int scores[] = highScoreStore.scores;
		
		for(int i = 0; i < names.length; i++)
		{
			// A row is name slots, score digits and one gap, at seven pixels each: (7+6+1)*7=98.
			// On a 176-pixel screen the name starts at 39 and the score at 39+8*7=95. Only the
			// score's drawText result moves offsetY, so the name and the score share a line.
			int tempStringOffset = (GameConfig.maxNameLength+GameConfig.scoreDigits+1)*GameConfig.charWidths[0];
			tempStringOffset = (GameConfig.screenWidth-tempStringOffset)/2;
			drawText(graphics,names[i].toLowerCase(),tempStringOffset,offsetY);
			
			tempStringOffset = tempStringOffset+(GameConfig.maxNameLength+1)*GameConfig.charWidths[0];
			offsetY = drawText(graphics,Score.format(scores[i]),tempStringOffset,offsetY);
		}
	}
}
