package valroNo;

/**
 * Dice of the game: combat, search, traps and spells multiply a skill by roll().
 */
public class Resolution {

	/** Two six-sided dice, 2 to 12; a 2 is a fumble for the disarm code. */
	public static int roll(){
		// Each die gives 1 to 6, so a 2 comes up once in 36 rolls.
		return (int)(Math.random()*6)+1 + (int)(Math.random()*6)+1;
	}
}
