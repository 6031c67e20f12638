/*
 * Draws the about screen: a title and back icon, then a column of lowercased GameConfig strings,
 * each placed by passing the y offset returned from one drawText call into the next.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

public final class AboutScreen extends GameCanvasBase 
{

	public AboutScreen(Display display,Displayable previous) 
	{
		super(display,previous);
	}

	
	public final void paint(final Graphics graphics) 
	{		
		int indentTxt;
		// The heading uses indent 11 and every credit line uses 13, shifting the credits two units
		// right of the heading.
		indentTxt = 11;
		int indentLab;
		indentLab = 13;
		int offsetY;
		
		// The title's returned offset becomes the starting y for the text.
		offsetY = drawTitle(graphics);
		drawBackIcon(graphics);
		
		offsetY = drawText(graphics,GameConfig.aboutTitle.toLowerCase(),indentTxt,offsetY);
		// Adds four extra units between the heading and the first credit line.
		offsetY += 4;
		
		offsetY = drawText(graphics,
				GameConfig.developedByLabel.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.developerName.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.emptyLine1.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,
				GameConfig.artworkByLabel.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.artistName.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.artistName2.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.emptyLine2.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.musicByLabel.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.musicianName.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.emptyLine3.toLowerCase(),indentLab,offsetY);
		offsetY = drawText(graphics,GameConfig.websiteUrl.toLowerCase(),indentLab, offsetY);
	}
}
