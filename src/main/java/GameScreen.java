/*
 * Runs the game loop for a scrolling-track game on a MIDP GameCanvas. A dedicated thread ticks
 * about every 50 ms and calls update() to scroll the level, swap bonus sprites and steer the car.
 * The loop then handles crashes, bonus pickups, distance scoring and extra lives before
 * paintScene() redraws the layers and the bitmap-font text. Level ends, crashes and game over hold
 * the loop with timed waits on this object. pause() and resume() stop and restart the loop by
 * replacing the thread field, which the loop compares against its own thread on each pass.
 */
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.TiledLayer;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;

public final class GameScreen
extends GameCanvas
implements Runnable {
 /**
  * Identity of the live game thread; run() keeps looping only while this still refers to the
  * thread running it, so setting it to null or to a new thread ends the old loop.
  */
 private Thread thread;
 // Held by the game thread as it runs: a thread that resume() starts waits for one paused inside a wait
 private final Object threadLock = new Object();
 /**
  * False stops updates and scoring in run(), though painting goes on while the thread lives.
  */
 private boolean running;
 /**
  * Set by update() once the last level has scrolled to its end.
  */
 private boolean gameOver;
 private Level track;
 private TiledLayer road;
 private PlayerCar car;
 private Score score;
 /**
  * Count of extra lives already awarded; the next one comes when the score exceeds (milestone + 1)
  * * lifePoints.
  */
 private int milestone;
 private LayerManager layers;
 private Image fontImage;
 private MissionCritical midlet;
 /**
  * One-shot flag: the next paintScene() draws the level-complete banner and clears it.
  */
 private boolean showingMessage;
 /**
  * Frames left in the crash animation; starts at crashSteps * 3 and is set back there after each
  * crash.
  */
 private int timer;
 /**
  * Frames the checkpoint message has been shown; 0 marks its first frame.
  */
 private int blinkCounter;

 private int screenWidth, screenHeight;
 /**
  * Duration of the last loop pass in ms, used to pad each frame to 50 ms.
  */
 private long frameTime = 0;

 /**
  * Set when a soft key leaves the game; cleared by start() and resume().
  */
 public boolean exitRequested;

 private Player music;
 /**
  * False if the MIDI player could not be created; every music start and stop checks it first.
  */
 private boolean musicReady;

 public GameScreen(MissionCritical midlet) {
   // Passing false keeps key events flowing to keyPressed() alongside the polled getKeyStates()
   // used for steering.
   super(false);
   thread = null;
   timer = GameConfig.crashSteps * 3;
   blinkCounter = 0;
   setFullScreenMode(true);
   this.midlet = midlet;

   screenWidth = GameConfig.screenWidth;
   screenHeight = GameConfig.screenHeight;
   running = true;
   gameOver = false;
   showingMessage = false;
   milestone = 0;

   // road caches the current level layer so it can be removed from the LayerManager when the next
   // level loads.
   track = new Level(screenHeight);
   road = track.layer;

   try {
     Image carImage = Image.createImage(GameConfig.boatImagePath);
     car = new PlayerCar(carImage);
   }catch(Exception ex) {
     System.out.println("Could not load image. ");
   }
   car.centerOnTrack();
   score = new Score();

   // The car is appended before the road, so it gets index 0 and is drawn on top; bonus sprites
   // are later inserted at index 1, between the two.
   layers = new LayerManager();
   layers.append(car.sprite);
   layers.append(road);

   musicReady = true;
   try {
     // A failure here only disables sound rather than aborting the screen.
     InputStream is = getClass().getResourceAsStream("/cruizin.mid");
     music = Manager.createPlayer(is, "audio/midi");
   }catch(Exception ex) {
     musicReady = false;
     ex.printStackTrace();
   }
   try {
     fontImage = Image.createImage (GameConfig.fontImagePath);
   }catch(Exception ex) {
     System.out.println("Could not create fonts.");
   }
 }

 public final void start() {
   running = true;
   exitRequested = false;
   thread = new Thread(this);
   thread.start();
   // Music plays only when the stored sound setting is exactly 1.
   if(MissionCritical.getSettingsStore().sound == 1 && musicReady)
     try { music.start(); }catch(Exception ex) {}
 }

 public final void run() {
  synchronized (threadLock) {

   // Draws into the canvas off-screen buffer; each paintScene() ends by flushing it.
   Graphics g = getGraphics();
   int frameCount = 0;
   Thread currentThread = Thread.currentThread();

   // Clear the whole screen to black
   g.setColor(0, 0, 0);
   g.fillRect(0, 0, getWidth(), getHeight());

   try {
     // Exits once pause() nulls thread or resume() replaces it, letting a newer thread take over.
     while (currentThread ==  thread) {
       long currentTime = System.currentTimeMillis();

       // While hidden nothing updates or paints; only the frame pacing runs.
       if (isShown()) {

         if (running) {
           update();
           // Restarting whenever the player is not in the STARTED state makes the tune repeat
           // after it ends.
           if(MissionCritical.getSettingsStore().sound == 1 && musicReady &&
              music.getState() != Player.STARTED)
             try { music.start(); }catch(Exception ex) {
               System.out.println("Could not start the sound.");
             }
           if (gameOver) {
             showGameOver(g);
           } else if (car.hitsLayer(track.layer) || car.crashed) {
             // Vibration and the first crash frame happen only on the first frame of a crash.
             if(car.crashed == false) {
               if(MissionCritical.getSettingsStore().isVibrationOn()) midlet.display.vibrate(GameConfig.vibrationMs);
               car.sprite.setFrame(5);
             }
             car.crashed = true;
             // The crash animation advances every third frame: e.g. with crashSteps 4, timer
             // counts down from 12 and nextFrame() runs at 12, 9, 6 and 3, four steps in all.
             if(timer % 3 == 0) car.sprite.nextFrame();
             timer--;
             if(timer <= 0) {
               car.crashed = false;
               timer = GameConfig.crashSteps * 3;
               // setLives() ignores values outside 0 to 9, so this cannot go negative.
               car.setLives((short)(car.lives - 1));
               if (car.lives != 0) {
                 car.sprite.setFrame(0);
                 // Restarting after a lost life clears the bonus sprites from view, recentres the
                 // car and resets the track view; bonuses collected since the last checkpoint drop
                 // out of the level tally, though their points stay in the score.
                 Vector v = track.sprites;
                 for(int i = 0; i < v.size(); i++)
                   layers.remove(((BonusSprite)v.elementAt(i)).sprite);
                 car.centerOnTrack();
                 track.resetView();
                 car.pendingPoints = 0;
                 synchronized (this) {
                   wait(1000);
                 }
               } else {
                 // With lives at zero, paintScene() draws the game-over message, which stays up
                 // five seconds before the high-score check.
                 paintScene(g);
                 synchronized (this) {
                   wait(5000);
                 }
                 running = false;
                 if (musicReady) 
                   try { music.stop(); }catch(Exception ex) {
                     System.out.println("Could not stop the music.");
                   }
                 // A qualifying score leads to name entry; otherwise control returns to the
                 // midlet's canvas.
                 if (MissionCritical.getHighScoreStore().qualifies(score.value)) {
                   NameEntryScreen entry = new NameEntryScreen(midlet, midlet.display,
                     midlet.canvas, score);
                   Display.getDisplay(midlet).setCurrent(entry);
                 } else midlet.showGameCanvas();
               }
             }
           }else {
             // Bonus pickup: each sprite touched adds bonusPoints at once and counts toward the
             // level tally.
             Vector v = track.sprites;
             for(int i = 0; i < v.size(); i++)
               if(car.sprite.collidesWith(
                                ((BonusSprite)v.elementAt(i)).sprite, true)) {
                 layers.remove(((BonusSprite)v.elementAt(i)).sprite);
                 score.value += GameConfig.bonusPoints;
                 // Decrementing i after removal re-checks the element that shifted into this slot,
                 // so adjacent hits are not skipped.
                 v.removeElementAt(i--);
                 car.pendingPoints++;
              }
           }
           // frameCount++ >= 4 fires when the count was already 4, so distance points come every
           // fifth frame; during a crash the count keeps rising and fires on the first frame after
           // it.
           if(frameCount++ >= 4) {
             if(car.crashed == false) {
               score.value += GameConfig.distancePoints;
               frameCount = 0;
               // Extra-life threshold: e.g. with lifePoints 1000, the score passing 1000 sets
               // milestone to 1 and adds a life, and the next comes above 2000; at nine lives
               // setLives() drops the increase but milestone still advances.
               if(score.value > (milestone + 1) * GameConfig.lifePoints) {
                 milestone++;
                 car.setLives((short)(car.lives + 1));
               }
             }
           }
         }
         paintScene(g);
       }

       // Frames are padded to 50 ms: a pass that took 20 ms waits 30 ms, while a slower one only
       // yields.
       frameTime = System.currentTimeMillis() - currentTime;
       if (frameTime < 50)
         synchronized (this) { wait(50 - frameTime); }
       else Thread.yield();
     }
   }catch (InterruptedException e) {
   }
  }
 }

 /**
  * Ends the game after the last level: the finish message stays up ten seconds. Then each
  * remaining life adds lifePoints, e.g. three lives with lifePoints 1000 add 3000, before the
  * music stops and the high-score check picks name entry or the midlet's canvas.
  */
 private void showGameOver(Graphics g) {
   paintScene(g);
   try {
     synchronized (this) {
       wait(10000);
     }
   }catch(Exception e) {}
   running = false;
   score.value += (GameConfig.lifePoints * car.lives);
   if (musicReady)
     try { music.stop(); }catch(Exception ex) {
       System.out.println("Could not stop the music.");
     }
   if (MissionCritical.getHighScoreStore().qualifies(score.value)) {
     NameEntryScreen entry = new NameEntryScreen(midlet, midlet.display,
       midlet.canvas, score);
     Display.getDisplay(midlet).setCurrent(entry);
   } else midlet.showGameCanvas();
 }

 /**
  * Advances one frame of play unless the car is crashing: scrolls the track, moves to the next
  * level or flags game over at its end, syncs bonus sprites into the layer manager and applies
  * steering.
  */
 private void update() {
   int keyState;
   if(car.crashed == false) {
     // Captured before scroll() so the old sprites can still be removed if scrolling replaces the
     // vector.
     Vector oldSpriteVector = track.sprites;
     boolean isSpritesChanged = track.spritesChanged;
     // scroll() returning false means the level has run out.
     if(!track.scroll()) {
       if(track.levelNumber < GameConfig.lastLevelNumber) {
         // The banner is painted at once and held for 7.5 seconds before the next level loads.
         showingMessage = true;
         paintScene(this.getGraphics());
         try {
           synchronized(this) {
             wait(7500);
           }
         } catch(Exception e) {}
         // The old road leaves the manager and the new one goes on top, then the car is inserted
         // above it; LayerManager.insert first removes a layer already present, so the car moves
         // rather than duplicates.
         layers.remove(road);
         track.loadLevel(track.levelNumber + 1);
         layers.insert(track.layer, 0);
         // Both bonus tallies start over for the new level.
         car.savedPoints = 0;
         car.pendingPoints = 0;
         layers.insert(car.sprite, 0);
         road = track.layer;
         car.centerOnTrack();
       } else gameOver = true;
     }
     // Re-syncs when the sprite set is flagged changed or the flag flipped during this scroll:
     // every old sprite is removed and every current one inserted at index 1, just below the car.
     if(track.spritesChanged || isSpritesChanged !=
                                            track.spritesChanged) {
       Vector newSpriteVector;
       for (int i = 0; i < oldSpriteVector.size(); i++)
         layers.remove(((BonusSprite)oldSpriteVector.elementAt(i)).sprite);
       newSpriteVector = track.sprites;
       for(int i = 0; i < newSpriteVector.size(); i++)
         layers.insert(((BonusSprite)newSpriteVector.elementAt(i)).sprite, 1);
     }
     // No steering while overlapping the road layer's tiles; the crash branch in run() takes over
     // that frame.
     if (!car.hitsLayer(track.layer)) {
       keyState = getKeyStates();
       // Left takes priority when both are held; with neither, the car idles through its two-frame
       // animation.
       if ((keyState & LEFT_PRESSED) != 0 && car.crashed == false)
         car.moveLeft();
       else if ((keyState & RIGHT_PRESSED) != 0 && car.crashed == false)
         car.moveRight();
       else car.animate();
     }
   }
 }

 /**
  * Redraws the full frame in this order: background fill, layers, the level-complete banner or end
  * message, lives counter, score, checkpoint message, and finally the flush to the display.
  */
 private void paintScene (Graphics g) {
   int offsetX = 0;
   String imgstr;
   // Font strip: letters at 0-25, digits at 26-35
   int[] offsets = GameConfig.charOffsets;
   int[] widths = GameConfig.charWidths;

   g.setColor(GameConfig.riverColor);
   g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
   layers.paint (g, 0, 0);
   // Anything below the configured play height, on a taller display, is blacked out.
   g.setColor(0, 0, 0);
   g.fillRect(0, GameConfig.screenHeight,
              GameConfig.screenWidth, this.getHeight());

   if(showingMessage) {
     showingMessage = false;
     drawScoreBanner(g);
   } else {
     // Shows a game-over message when lives are spent, otherwise the finish message when the last
     // level has ended.
     if (car.lives == 0 || gameOver) {
       imgstr = (car.lives == 0)? GameConfig.gameOverMessage : 
                                  GameConfig.demoCompleteMessage;
       // Centring assumes every character is widths[0] wide: e.g. 9 characters of width 8 on a
       // 176-pixel screen give startX 52.
       int startX = (GameConfig.screenWidth - imgstr.length() * widths[0]) / 2;
       int startY = (GameConfig.screenHeight - GameConfig.lineHeight) / 2;

       g.setColor(0, 207, 254);  
       // A filled box with a 10-pixel margin, outlined twice to make a 2-pixel border.
       g.fillRect(startX - 10, startY - 10, 10 + imgstr.length() * widths[0]+10,
                                            GameConfig.lineHeight + 20);
       g.setColor(0, 0, 0);  
       g.drawRect(startX - 10, startY - 10, 10 + imgstr.length() * widths[0]+10,
                                            GameConfig.lineHeight + 20);
       g.drawRect(startX - 9,  startY - 9,  9 + imgstr.length() * widths[0]+9,
                                            GameConfig.lineHeight + 18);
       for (int i = 0; i < imgstr.length(); i++) {
         char c;
         int index;
         // Only lowercase letters are drawn; spaces and other characters just advance by
         // widths[0].
         if((c = imgstr.charAt(i)) >= 'a' && c <= 'z') {
           index = c - 'a';
           try {
            g.drawRegion (fontImage, offsets[index],
                                  0, widths[index],
                                  GameConfig.lineHeight, 0,
                                  startX + offsetX, startY, 0);
           offsetX += widths[index];
           } catch(Exception e) {
             System.out.println("Cannot draw the end game text to the game screen.");
           }
         } else if(c == ' ') offsetX += widths[0];
         else {
           offsetX += widths[0];
           System.out.println("Error invalid character" + offsetX);
         }
       }
       // Reset so the lives label starts from the left edge.
       offsetX = 0;
     }
   }
   // Lives label at x 2, y 5; only letters are drawn.
   for(int i = 0; i < GameConfig.livesLabel.length(); i++) {
     char c;
     int index;
     if((c = GameConfig.livesLabel.charAt(i)) >= 'a' &&
                                            c <= 'z') {
       index = c - 'a';
       try {
       g.drawRegion(fontImage, offsets[index],
                               0, widths[index], GameConfig.lineHeight,
                               0, 2 + offsetX , 5, 0);
       offsetX += widths[index];
       } catch(Exception e) {
         System.out.println("Cannot draw the \"lives left\" " +
                            "to the game screen.");
       }
     } else System.out.println("Error invalid character " + (char)offsetX);
   }
   try {
   // Digits start at font index 26, so three lives draw glyph 29; setLives() keeps lives within 0
   // to 9, so the index stays in the digit range.
   g.drawRegion(fontImage, offsets[26 + car.lives],
                           0, widths[26 + car.lives], GameConfig.lineHeight,
                           0, 5 + offsetX , 5, 0);
   } catch(Exception e) {
     System.out.println("Cannot draw the number of lives left " +
                        "to the game screen.");
   }

   // Right-aligned by assuming scoreDigits characters of widths[0] each, leaving one pixel at the
   // right edge.
   drawText(g, Score.format(score.value), screenWidth - GameConfig.scoreDigits *
                                            widths[0] - 1, 5);

   if(track.goalFound) {
     // On the first frame of the checkpoint message, bank the collected bonuses
     if(blinkCounter == 0) {
       car.savedPoints += car.pendingPoints;
       car.pendingPoints = 0;
     }
     // The message stays for 41 frames (counter 0 to 40) before goalFound is cleared.
     if(blinkCounter++ == 40) {
       track.goalFound = false;
       blinkCounter = 0;
     }
     offsetX = 0;
     imgstr = GameConfig.checkpointMessage;
     // Centred the same way as the end message, 15 pixels from the top.
     int startX = (GameConfig.screenWidth - imgstr.length() * widths[0]) / 2;
     for(int i = 0; i < imgstr.length(); i++) {
       char c;
       int index;
       if((c = imgstr.charAt(i)) >= 'a' && c <= 'z') {
         index = c - 'a';
         try {
           g.drawRegion(fontImage, offsets[index],
                                 0, widths[index],
                                 GameConfig.lineHeight, 0,
                                 startX + offsetX, 15, 0);
           offsetX += widths[index];
         } catch(Exception e) {
           System.out.println("Cannot draw the \"checkpoint\" to " +
                              "the game screen.");
         }
       } else System.out.println("Error invalid character " + (char)offsetX);
     }
   }
   flushGraphics();
 }

 /**
  * Draws the two-line level-complete box: the message, then the first bonus image followed by
  * collected/total, e.g. savedPoints 5 plus pendingPoints 2 of 12 bonuses reads 7/12.
  */
 private void drawScoreBanner(Graphics g) {
   int offsetX = 0, index;
   String levelCompleteText = GameConfig.levelCompleteMessage;
   int[] offsets = GameConfig.charOffsets;
   int[] widths = GameConfig.charWidths;

   String bonusText = (car.savedPoints + car.pendingPoints) + "/" +
                  track.bonusCount;
   int startX = (GameConfig.screenWidth - levelCompleteText.length() * widths[0]) /
                    2;
   // Vertically centres two lines plus 10 pixels of spacing.
   int startY = (GameConfig.screenHeight - (GameConfig.lineHeight +
                 GameConfig.lineHeight + 10)) / 2;

   g.setColor(0, 207, 254);  
   g.fillRect(startX - 10, startY - 10, 10 + levelCompleteText.length() * widths[0]+10,
                                        GameConfig.lineHeight + 20 + GameConfig.lineHeight + 10);
   g.setColor(0, 0, 0);  
   g.drawRect(startX - 10, startY - 10, 10 + levelCompleteText.length() * widths[0]+10,
                                        GameConfig.lineHeight + 20 + GameConfig.lineHeight + 10);
   g.drawRect(startX - 9,  startY - 9,  9 + levelCompleteText.length() * widths[0]+9,
                                        GameConfig.lineHeight + 18 + GameConfig.lineHeight + 10);
   for(int i = 0; i < levelCompleteText.length(); i++) {
     char c;
     if((c = levelCompleteText.charAt(i)) >= 'a' && c <= 'z') {
       index = c - 'a';
       try {
         g.drawRegion(fontImage, offsets[index],
                                 0, widths[index],
                                 GameConfig.lineHeight, 0,
                                 startX + offsetX, startY, 0);
         offsetX += widths[index];
       } catch(Exception e) {
         System.out.println("Cannot draw the end game text to the game screen.");
       }
     } else if(c == '/') {
       try {
         // Font index 40 is the slash glyph, drawn with one extra pixel before it.
         g.drawRegion(fontImage, offsets[40],
                                 0, widths[40],
                                 GameConfig.lineHeight, 0,
                                 startX + offsetX + 1, startY, 0);
         offsetX += widths[40] + 1;
       } catch(Exception e) {
         System.out.println("Cannot draw the end game text to the game screen.");
       }
     } else if(c == ' ') offsetX += widths[0];
     else {
       offsetX += widths[0];
       System.out.println("Error invalid character" + offsetX);
     }
   }

   Image img = track.firstBonusImage();
   startY += GameConfig.lineHeight + 10;
   // The second line centres the image, a 5-pixel gap and the text as one unit.
   startX = (GameConfig.screenWidth - (bonusText.length() * widths[0] +
             img.getWidth() + 5)) / 2;
   // VCENTER anchors the image on the middle of the text line.
   g.drawImage(img, startX, GameConfig.lineHeight / 2 + startY,
               Graphics.VCENTER|Graphics.LEFT);
   offsetX = 0;
   offsetX += img.getWidth() + 5;
   for(int i = 0; i < bonusText.length(); i++) {
     char c;
     if((c = bonusText.charAt(i)) >= 'a' && c <= 'z') {
       index = c - 'a';
       try {
         g.drawRegion(fontImage, offsets[index],
                                 0, widths[index],
                                 GameConfig.lineHeight, 0,
                                 startX + offsetX, startY, 0);
         offsetX += widths[index];
       } catch(Exception e) {
         System.out.println("Cannot draw the end game text to the game screen.");
       }
     } else if(c >= '0' && c <= '9') {
       // Digits map to font indices 26 to 35.
       index = 26 + c - '0';
       try {
         g.drawRegion(fontImage, offsets[index],
                                 0, widths[index],
                                 GameConfig.lineHeight, 0,
                                 startX + offsetX, startY, 0);
         offsetX += widths[index];
       } catch(Exception e) {
         System.out.println("Cannot draw the end game text to the game screen.");
       }
     } else if(c == '/') {
       try {
         g.drawRegion(fontImage, offsets[40],
                                 0, widths[40],
                                 GameConfig.lineHeight, 0,
                                 startX + offsetX + 1, startY, 0);
         offsetX += widths[40] + 1;
       } catch(Exception e) {
         System.out.println("Cannot draw the end game text to the game screen." + e);
       }
     } else if(c == ' ') offsetX += widths[0];
     else {
       offsetX += widths[0];
       System.out.println("Error invalid character" + offsetX);
     }
   }

 }

 /**
  * Either soft key quits to the midlet's canvas, but only during active play; presses during a
  * crash, after game over or with no lives left are ignored.
  */
 public final void keyPressed(int keyCode) {
   if(car.crashed == false && gameOver == false && car.lives != 0) {
     if(keyCode == GameConfig.softKeyLeftCode || keyCode == GameConfig.softKeyRightCode) {
       exitRequested = true;
       pause();
       midlet.display.setCurrent(midlet.canvas);
     }
   }
 }

 /**
  * Stops the loop: clearing thread makes run() leave its loop on its next check, and the music
  * stops.
  */
 private void pause() { 
   running = false; thread = null;
   if(musicReady) try { music.stop(); }catch(Exception ex) { 
     System.out.println("Could not stop the music.");
   }
 }
 /**
  * Clears exitRequested so play continues on return; music restarts from run() if sound is on.
  */
 public final void resume() { thread = new Thread(this);
                              running = true; exitRequested = false; thread.start(); }
 
 /**
  * The platform calls hideNotify() when the canvas leaves the screen and showNotify() when it
  * returns, so play pauses and resumes with visibility.
  */
 public final void hideNotify() { pause(); }

 public final void showNotify() { resume(); }

 // Draws text with the bitmap font, wrapping at spaces; returns the y below the last line
 private int drawText (Graphics g, String s, int x, int y) {
  // offsetX is advanced before drawing, so each glyph is placed at x + offsetX minus its width,
  // its own left edge; offsetY counts wrapped lines.
  int offsetX = 0, offsetY = 0;
  int index;
  int[] widths = GameConfig.charWidths;
  int[] offsets = GameConfig.charOffsets;

  for (int i = 0; i < s.length(); i++) {
   if (s.charAt(i) >= 'a' && s.charAt(i) <= 'z') {
    index = s.charAt(i) - 'a';
    offsetX += widths[index];
   } else if(s.charAt(i) >= '0' && s.charAt(i) <= '9') {
    index = 26 + s.charAt(i) - '0';
    offsetX += widths[index];
   } else if(s.charAt(i) == '.') {
    // '.' and ':' use font indices 36 and 37.
    index = 36; 
    offsetX += widths[index];
   } else if(s.charAt(i) == ':') {
    index = 37; 
    offsetX += widths[index];
   } else if(s.charAt(i) == ' ') {
    // At a space, the next word with its leading space is measured at widths[0] per character; if
    // it exceeds the room left on the line, the space is dropped and output wraps to a new line.
    int blankPos = s.indexOf(' ', i + 1);
    String temp;
    if(blankPos != -1) temp = s.substring(i,
                        s.indexOf(' ', i + 1));
    else temp = s.substring(i);
    if(temp.length() *
       widths[0] > (GameConfig.screenWidth - x - offsetX)) {
     offsetY++;
     offsetX = 0;
     continue;
    }
    offsetX += widths[0];
    continue;
   } else {
    // Unknown characters leave a blank of widths[0].
    offsetX += widths[0];
    continue;
   }
   g.drawRegion(fontImage, offsets[index],
                           0, widths[index], GameConfig.lineHeight, 0,
                           x + offsetX - widths[index], y + ((GameConfig.lineHeight + 2) *
                                        offsetY), 0);
  }
  // Each line takes lineHeight + 2 pixels, so a single-line string returns y + lineHeight + 2.
  return y + ((GameConfig.lineHeight + 2) * (offsetY + 1));
 }

}
