/*
 * Stand-in for the P2PP side of the channel, a host program that is not rebuilt here. It holds one
 * selected OB, read from the properties file named on its command line, and serves
 * OBGuideCamP2PPChannel over HTTP invoker at the address in httpInvoker-context.xml.
 */
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.zip.CRC32;

import org.renvivel.guideCamChannel.GuideCamInput;
import org.renvivel.guideCamChannel.OBGuideCamP2PPChannel;
import org.springframework.remoting.httpinvoker.SimpleHttpInvokerServiceExporter;

import com.sun.net.httpserver.HttpServer;

public class P2PPStandIn implements OBGuideCamP2PPChannel {

	final Properties ob = new Properties();
	private final Map<String, BigDecimal> findingChartNamesToCheckSum = new HashMap<String, BigDecimal>();

	public GuideCamInput getOBInfo() {
		String obId = ob.getProperty("obId");
		if (obId == null) {
			GuideCamInput none = new GuideCamInput();
			none.setErrorMessage("No OB selected");
			return none;
		}
		GuideCamInput obInfo = new GuideCamInput(ob.getProperty("runId"), Integer.valueOf(obId), ob.getProperty("ra"),
				ob.getProperty("dec"), ob.getProperty("PI"), ob.getProperty("obName"), ob.getProperty("instrument"),
				new HashMap<String, BigDecimal>(findingChartNamesToCheckSum));
		obInfo.setAcquisitonTemplateName(ob.getProperty("acquisitionTemplate"));
		return obInfo;
	}

	public Map<String, String> acquisitionTemplateKeys(List<String> names) {
		Map<String, String> keys = new HashMap<String, String>();
		for (String name : names) {
			keys.put(name, ob.getProperty(name));
		}
		return keys;
	}

	public String setOBInfo(Map<String, String> keyValues, GuideCamInput obInfo) {
		ob.putAll(keyValues);
		ob.setProperty("ra", obInfo.getRaHHMMSS());
		ob.setProperty("dec", obInfo.getDecDDMMSS());
		return " OB " + ob.getProperty("obId") + " now at ra=" + obInfo.getRaHHMMSS() + ", dec=" + obInfo.getDecDDMMSS()
				+ ", " + keyValues.size() + " keys set";
	}

	public String addFindingChart(File fileLocation) {
		CRC32 crc = new CRC32();
		try {
			crc.update(Files.readAllBytes(fileLocation.toPath()));
		} catch (IOException e) {
			return " cannot read " + fileLocation + ": " + e;
		}
		findingChartNamesToCheckSum.put(fileLocation.getName(), BigDecimal.valueOf(crc.getValue()));
		return " " + fileLocation.getName() + " added, checksum " + crc.getValue();
	}

	public static HttpServer start(String obFile, P2PPStandIn service) throws IOException {
		InputStream in = new FileInputStream(obFile);
		try {
			service.ob.load(in);
		} finally {
			in.close();
		}
		SimpleHttpInvokerServiceExporter exporter = new SimpleHttpInvokerServiceExporter();
		exporter.setService(service);
		exporter.setServiceInterface(OBGuideCamP2PPChannel.class);
		exporter.afterPropertiesSet();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
		server.createContext("/guidecamService", exporter);
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(args[0], new P2PPStandIn());
		System.out.println("P2PP stand-in serving http://localhost:8080/guidecamService");
	}
}
