/*
 * Loads the root config through the factory and prints its name and port, joined by a colon.
 */
import com.zoho.yali.config.YaliRootConfig;
import com.zoho.yali.config.base.factory.YConfigFactory;

public class Example {

	public static void main(String[] args) {
		YaliRootConfig config = YConfigFactory.getConfig();
		System.out.println(config.getName() + ":" + config.getPort());
	}

}
