/*
 * Holds the player's sprite along with its lives, crash state and bonus tallies, and moves it.
 * Steering shifts it by steerStep within the screen width while alternating turn frames, and
 * hitsLayer() gives pixel-level collision with the road.
 */
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.lcdui.game.TiledLayer;

public final class PlayerCar {

 public short lives;
 public boolean crashed;
 public Sprite sprite; 
 /**
  * Bonuses banked at checkpoints this level; pendingPoints holds those collected since the last
  * one.
  */
 public int savedPoints;
 public int pendingPoints;

 public PlayerCar(Image image) {
  sprite = new Sprite(image,
                      GameConfig.boatFrameWidth,
                      GameConfig.boatFrameHeight);
  lives = GameConfig.startLives;
  crashed = false;
 }

 public final void centerOnTrack() {
  // Horizontally centred; the top sits 1.25 tile heights above the bottom, e.g. 20 pixels for
  // 16-pixel tiles.
  sprite.setPosition((GameConfig.screenWidth - sprite.getWidth()) / 2,
                     (GameConfig.screenHeight -
                      (GameConfig.tileHeight + GameConfig.tileHeight / 4)));
 }

 public final void moveLeft() {
  int x = sprite.getX() - GameConfig.steerStep;

  // The strict check keeps the sprite from reaching x 0.
  if (x > 0) {
   sprite.setPosition (x, sprite.getY());
  }
  // Alternate between the two left-turn frames
  if(sprite.getFrame() != 2)
   sprite.setFrame(2);
  else sprite.setFrame(3);
 }

 public final void moveRight() {
  int x = sprite.getX() + GameConfig.steerStep;

  if ((x + sprite.getWidth()) < GameConfig.screenWidth) {
   sprite.setPosition (x, sprite.getY());
  }
  // Alternate between the two right-turn frames
  if(sprite.getFrame() != 4)
   sprite.setFrame(4);
  else sprite.setFrame(5);
 }

 public final void animate() {
  if(sprite.getFrame() != 0)
   sprite.setFrame(0);
  else sprite.setFrame(1);
 }

 public final void setLives(short lives) {
  // Out-of-range values are ignored; the 0 to 9 range matches the single font digit shown for
  // lives.
  if (lives >= 0 && lives <= 9) {
   this.lives = lives;
  }
 }

 public final boolean hitsLayer (TiledLayer layer) {
  return sprite.collidesWith(layer, true);
 }

}
