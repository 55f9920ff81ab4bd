package org.renvivel.guideCamChannel;

import java.io.File;
import java.util.List;
import java.util.Map;

public interface OBGuideCamP2PPChannel {
	/**
	 * Key name for an error entry, used alongside the error message carried by GuideCamInput.
	 */
	static final String ERROR_MESSAGE = "ErrorMessage";
	//get base information for the OB like its name, ID, run ID, PI, etc
	GuideCamInput getOBInfo();
	//get value of the pointed template keys
	Map<String,String> acquisitionTemplateKeys(List<String> names);
	//set selected ob key/value
	String setOBInfo(Map<String, String> keyValues, GuideCamInput obInfo);
    //add a finding chart file
	String addFindingChart(File fileLocation);
}
