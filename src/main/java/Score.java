/**
 *  Creates a Score object that stores a score when the game is running, and stores high scores as well.
 *
 */

public final class Score 
{
	/**
	 * Holds the score that the player is on when playing.
	 */
	public int value;
	
	/**
	 * Constructor sets the score to an initial value of 0.
	 */
	public Score() 
	{
		value = 0;
	}	
	
	/**
	 * Converts an integer to a String of GameConfig.scoreDigits digits, padded with leading zeros.
	 * eg. 1234 becomes 001234
	 * @param number The number to be converted.
	 * @return The Score in string format.
	 */
	public static String format(final int number) 
	{
		int div;
		String strNum;
		strNum = "";
		div=0;
		int temp;
		temp = 0;
		int power;
		power=1;
		
		//Add on each digit one by one on the end of the string.
		for (int x=0; x< GameConfig.scoreDigits; x++)
		{
			int y;
			y = number-temp;
			
			for (int a=GameConfig.scoreDigits-x-2; a>=0; a--)
			{
				power = power*10;
			}
			div= y/power;

			
			//Add the digit to the string and add its value to temp.
			strNum = strNum+div;
			temp = temp+(div*power);
			
			//Reset power counter
			power = 1;
		}
		
		return strNum;
	}
}
