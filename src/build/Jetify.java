import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.Set;

/** Rewrites a library built against the old Android support library to AndroidX (Jetifier's default map).
 *  Usage: java -cp JETIFIER_JARS Jetify.java IN.aar OUT.aar */
public class Jetify {
  @SuppressWarnings("deprecation")
  public static void main(String[] args) {
    // Builds a processor from Jetifier's default config; args[0] is the input archive and args[1]
    // the output.
    Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(),
        false, false, true, false, false, null);
    // Both arguments must be given, or indexing args throws here, after the processor is built.
    p.transform2(Set.of(new FileMapping(new File(args[0]), new File(args[1]))), true, false);
  }
}
