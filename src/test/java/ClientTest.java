import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Collections;
import java.util.zip.CRC32;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.renvivel.guideCamChannel.httpInvokerExample.Client;

import com.sun.net.httpserver.HttpServer;

public class ClientTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * The same instance is exported by the server and queried in assertions, so the OB values the
	 * client writes over HTTP can be read back without another round trip.
	 */
	private final P2PPStandIn p2pp = new P2PPStandIn();
	private HttpServer server;

	@After
	public void stop() {
		// Stopping with no delay frees port 8080 for the next test's server.
		server.stop(0);
	}

	private String runClient(String obFile) throws Exception {
		server = P2PPStandIn.start(obFile, p2pp);
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush keeps each println in the buffer, and the finally block restores System.out
		// even if Client throws.
		System.setOut(new PrintStream(printed, true));
		try {
			Client.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		return printed.toString();
	}

	@Test
	public void clientReadsOBAddsFindingChartAndSetsCoordinates() throws Exception {
		File chart = new File("H:/p2pp.JPG");
		chart.getParentFile().mkdirs();
		byte[] image = "finding chart".getBytes("UTF-8");
		Files.write(chart.toPath(), image);
		CRC32 crc = new CRC32();
		crc.update(image);
		String printed;
		try {
			printed = runClient("stubs/ob.properties");
		} finally {
			chart.delete();
			chart.getParentFile().delete();
		}
		assertTrue(printed, printed.contains("GuideCamInput[runId=090.A-0001(A), obId=1234567, ra=05:35:17.3, dec=-05:23:28.0"));
		assertTrue(printed, printed.contains("acquisiton template name=IMAGER_img_acq]"));
		assertTrue(printed, printed.contains("Finding chart: p2pp.JPG added, checksum " + crc.getValue()));
		assertTrue(printed, printed.contains("Coordinates added: OB 1234567 now at ra=05:45:36.5, dec=+47:11:40.650"));
		assertEquals("+47:11:40.650", p2pp.getOBInfo().getDecDDMMSS());
		assertEquals("+47:11:40.650", p2pp.acquisitionTemplateKeys(Collections.singletonList("TEL.GS1.DELTA")).get("TEL.GS1.DELTA"));
	}

	@Test
	public void clientStopsWhenNoOBIsSelected() throws Exception {
		File obFile = folder.newFile("none.properties");
		Files.write(obFile.toPath(), "runId=090.A-0001(A)\n".getBytes("UTF-8"));
		assertEquals("No OB selected: EXIT" + System.lineSeparator(), runClient(obFile.getPath()));
	}
}
