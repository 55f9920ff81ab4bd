package org.renvivel.guideCamChannel.httpInvokerExample;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.renvivel.guideCamChannel.GuideCamInput;
import org.renvivel.guideCamChannel.OBGuideCamP2PPChannel;
import org.springframework.context.ApplicationContext;
import org.springframework.context.support.ClassPathXmlApplicationContext;

/**
 * Example of possible client for OB selected guide cam deposit plugin
 *
 */
public class Client{
    public static void main(String[] args) {
        //load httpInvoker configuration 
        ApplicationContext context = new ClassPathXmlApplicationContext("httpInvoker-context.xml");
        //get the client channel
        OBGuideCamP2PPChannel p2ppInterface = (OBGuideCamP2PPChannel)context.getBean("guidecamService");
        // read OB info
        GuideCamInput obInfo = p2ppInterface.getOBInfo();
        // Stops before any other call, since a failed OB lookup leaves nothing valid to update.
        if(obInfo.hasError()){
        	System.out.println(obInfo.getErrorMessage() + ": EXIT");
        	return;
        }
        System.out.println(obInfo.toString());
        //read some Acquisition Template keys
        ArrayList<String> tplKeywords = new ArrayList<String>();
        //read the needed keys - the example only lists them
        Map<String, String> keyMap = p2ppInterface.acquisitionTemplateKeys(tplKeywords);
        // The list is empty, so this loop prints nothing until key names are added to it.
        for(String keyName : tplKeywords)
        {
        	String keyValue = keyMap.get(keyName);
        	System.out.println("Key: " + keyName + " Value: " + keyValue);
        }
        //save a finding chart
        String report = p2ppInterface.addFindingChart(new File("H:/p2pp.JPG"));
        System.out.println("Finding chart:" + report);
        //update the OB coordinates
        obInfo.setDecDDMMSS("+47:11:40.650");
        obInfo.setRaHHMMSS("05:45:36.5");
        HashMap<String, String> guideCamResult = new HashMap<String, String>();
        // The value has the same HH:MM:SS form as the RA field on the OB.
        guideCamResult.put("TEL.GS1.ALPHA", "05:45:36.5");
        guideCamResult.put("TEL.GS1.DELTA", "+47:11:40.650");
        //send the guide star coordinates together with the OB info
        report = p2ppInterface.setOBInfo(guideCamResult, obInfo);
        System.out.println("Coordinates added:" + report);
    }
}
