package dalmezo.myddns.rocks.WelcomeMessagePro;

public class TPS implements Runnable {
	// When each of the most recent ticks happened, shared by every instance.
	static final long[] ticks = new long[100];
	static long count = 0;
	public void run() {
		ticks[(int) (count++ % ticks.length)] = System.nanoTime();
	}
	public double getTPS() {
		if(count < ticks.length) {
			return 20.0;
		}
		long newest = ticks[(int) ((count - 1) % ticks.length)];
		long oldest = ticks[(int) (count % ticks.length)];
		return (ticks.length - 1) / ((newest - oldest) / 1e9);
	}
}
