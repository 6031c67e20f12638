import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Displays the main menu.
 * <br><br>
 * This is based on the title screen with the addition of a menu that allows
 * a user to select an item to continue. The user selects the item using dpad navigation arrows
 * and selects the item by pressing the action key.
 * <br><br>
 */

public final class MainMenu extends GameCanvasBase {
    
    private MissionCritical game;
    private Image footerIcon;
    private Image cursorIcon;
    public GameScreen savedGame;
    private int selectedIndex;


    /**
     * Class constructor.
     * <br><br>
     * @param game the application object that owns the display.
     */

    public MainMenu(MissionCritical game) {
    	
        super(game.display, game.canvas);

        this.game = game;
        
        try {
            footerIcon = Image.createImage(GameConfig.menuBoatImagePath);
            cursorIcon = Image.createImage(GameConfig.menuIconPath);
        } catch (Exception ex) {
            System.out.println("Could not load the selection Icon.");
        }
        
        selectedIndex = 0;
        savedGame = null;
        GameConfig.scanKeyCodes(this);
    }


	/**
	 * Draws the menu display onto the screen.
	 * <br><br>This includes the title and the currently selected option.
	 * <br><br>
	 * @param g the Graphics object that should be used for rendering.
	 */

	public final void paint(Graphics g) {
		int offset = drawTitle(g);
		
		// Add the footer icon.
		g.drawImage(footerIcon, GameConfig.screenWidth - footerIcon.getWidth() - 5, GameConfig.screenHeight - footerIcon.getHeight() - 5, 0);
		
		// Determine if the continue option ("New Game" or "Continue") menu item is selected and whether or
        // not the level was paused by the user.
        if (selectedIndex == 0) {
            g.drawImage(cursorIcon, 30, offset - 2, Graphics.TOP | Graphics.RIGHT);
        }
        if (savedGame != null && savedGame.exitRequested) {
            offset = drawText(g, GameConfig.continueLabel.toLowerCase(), 35, offset);
        } else {
            offset = drawText(g, GameConfig.newGameLabel.toLowerCase(), 35, offset);
        }

        // Determine if the high score menu item is selected.
        offset = offset + 5;
        if (selectedIndex == 1) {
            g.drawImage(cursorIcon, 30, offset - 2, Graphics.TOP | Graphics.RIGHT);
        }
        offset = drawText(g, GameConfig.highScoreLabel.toLowerCase(), 35, offset);

        // Determine if the settings menu item is selected.
        offset = offset + 5;
        if (selectedIndex == 2) {
            g.drawImage(cursorIcon, 30, offset - 2, Graphics.TOP | Graphics.RIGHT);
        }
        offset = drawText(g, GameConfig.settingsLabel.toLowerCase(), 35, offset);

        // Determine if the help menu item is selected.
        offset = offset + 5;
        if (selectedIndex == 3) {
            g.drawImage(cursorIcon, 30, offset - 2, Graphics.TOP | Graphics.RIGHT);
        }
        offset = drawText(g, GameConfig.helpLabel.toLowerCase(), 35, offset);

        // Determine if the about menu item is selected.
        offset = offset + 5;
        if (selectedIndex == 4) {
            g.drawImage(cursorIcon, 30, offset - 2, Graphics.TOP | Graphics.RIGHT);
        }
        offset = drawText(g, GameConfig.aboutLabel.toLowerCase(), 35, offset);

        // Determine if the exit menu item is selected.
        offset = offset + 5;
        if (selectedIndex == 5) {
            g.drawImage(cursorIcon, 30, offset - 2, Graphics.TOP | Graphics.RIGHT);
        }
        drawText(g, GameConfig.exitLabel.toLowerCase(), 35, offset);
    }


    /**
     * Handles all key press events associated with the main menu display.
     * <br><br>
     * @param keyCode an integer value representing a specific key.
     */

    public final void keyPressed(int keyCode) {
        if (getGameAction(keyCode) == Canvas.UP || keyCode == Canvas.KEY_NUM2) {
            if ((selectedIndex-1) >= 0) {
                selectedIndex = selectedIndex - 1;
            } else {
                selectedIndex = 5;
            }
            repaint();
        } else if (getGameAction(keyCode) == Canvas.DOWN || keyCode == Canvas.KEY_NUM8) {
            if ((selectedIndex+1) < 6) {
                selectedIndex = selectedIndex + 1;
            } else {
                selectedIndex = 0;
            }
            repaint();
        } else if (getGameAction(keyCode) == Canvas.FIRE || keyCode == Canvas.KEY_NUM5) {
            activateSelected();
        } else {
            repaint();
        }
    }


    /**
     * Handles a fire command from the user.
     * <br><br>
     * Whent the user pushes FIRE, the corresponding display should appear.
     */

    private void activateSelected() {
        switch (selectedIndex) {
            case 0:  startGame();
        			 break;
            case 1:  game.showHighScores();
            		 break;
            case 2:  game.showSettings();
           	 		 break;
            case 3:  game.showHelp();
			 		 break;
            case 4:  game.showAbout();
		 		 	 break;
            case 5:  game.exitGame();
		 		 	 break;
        }
    }
    
    
    private void startGame() {
        if (savedGame != null && savedGame.exitRequested) {
        	// Continue from a previously saved game. This is when the exit was requested.
            savedGame.resume();
        } else {
            // Start a new game.
            savedGame = new GameScreen(game);
            savedGame.start();
        }
        game.display.setCurrent(savedGame);
    }
}
