/*
 * Carries one observation block's identity, RA/Dec strings, instrument, acquisition template name
 * and finding-chart checksums, plus an optional error message, as a serializable value object;
 * hasError reports failure purely by whether that message is set.
 */
package org.renvivel.guideCamChannel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Map;

public class GuideCamInput implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * These five fields are package-private, so classes in this package can assign them without
	 * setters.
	 */
	String runId;
	String PI;
	String obName;
	String instrument;
	String acquisitonTemplateName;
	/**
	 * Null means no error; any non-null value, even an empty string, makes hasError return true.
	 */
	private String errorMessage;
	private String raHHMMSS; //ra in HH:MM:SS
	private String decDDMMSS;//dec in +DD:MM:SS
	private Integer obId;
    private Map<String, BigDecimal> findingChartNamesToCheckSum; //finding chart name -> checksum

    @Override
	public String toString() {
		// The error message and checksum map are left out of this text.
		return "GuideCamInput[runId=" + runId +", obId=" + obId + ", ra="+raHHMMSS+", dec="+decDDMMSS+", PI=" + PI 
				+ ", obName=" + obName + ", instrument=" + instrument + ", acquisiton template name=" + acquisitonTemplateName + "]";
	}

	public void setObName(String obName) {
		this.obName = obName;
	}
	public void setRaHHMMSS(String raHHMMSS) {
		this.raHHMMSS = raHHMMSS;
	}
	public void setDecDDMMSS(String decDDMMSS) {
		this.decDDMMSS = decDDMMSS;
	}
	public String getRaHHMMSS(){
		return raHHMMSS;
	}
	public String getDecDDMMSS(){
		return decDDMMSS;
	}

	public String getRunId() {
		return runId;
	}
	public String getPI() {
		return PI;
	}
	public String getObName() {
		return obName;
	}
	public String getInstrument() {
		return instrument;
	}
	public String getAcquisitonTemplateName() {
		return acquisitonTemplateName;
	}
	public GuideCamInput(){}
	/**
	 * The acquisition template name and error message stay null here; the template name is filled
	 * in later through its setter.
	 */
	public GuideCamInput(String runId, Integer obId, String raHHMMSS, String decDDMMSS, String PI, String obName, 
			String instrument,
			Map<String, BigDecimal> findingChartNameToCheckSum) {
		super();
		this.raHHMMSS = raHHMMSS;
		this.decDDMMSS = decDDMMSS;
		this.obId = obId;
		this.runId = runId;
		this.PI = PI;
		this.obName = obName;
		this.instrument = instrument;
		// Keeps the caller's map reference as is.
		this.findingChartNamesToCheckSum = findingChartNameToCheckSum;
	}

	public  Map<String, BigDecimal> getFindingChartNamesToCheckSum() {
	    return findingChartNamesToCheckSum;
	}
	public void setAcquisitonTemplateName(String templateName) {
		acquisitonTemplateName = templateName;
	}
	public boolean hasError(){
		return errorMessage != null;
	}
	public String getErrorMessage() {
		return errorMessage;
	}
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
	public Integer getObId() {
		return obId;
	}
}
