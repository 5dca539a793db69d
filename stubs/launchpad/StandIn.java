// Stand-in for the host platform, running the skill on the arguments, and a Launchpad (hex MIDI).
package launchpad;

import gaml.additions.launchpad.GamlAdditions;
import java.lang.reflect.Proxy;
import java.util.HexFormat;
import java.util.List;
import javax.sound.midi.MidiDevice;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;
import javax.sound.midi.spi.MidiDeviceProvider;

public class StandIn extends MidiDeviceProvider {

	public static void main(String[] args) throws Exception {
		new GamlAdditions().initialize();
		Object skill = ((Class<?>) GamlAdditions.ADDED.get("launchpadskill")).getConstructor().newInstance();
		for (String line : args) {
			String[] words = line.split(" ");
			if (GamlAdditions.ADDED.get(words[0]) instanceof GamlAdditions.IGamaHelper helper) {
				Object result = helper.run(name -> name.equals("colors") ? List.of(words).subList(1, words.length) : words[1], null, skill, null);
				if (result != null)
					System.out.println(result);
			} else
				((Receiver) skill).send(new ShortMessage(HexFormat.of().parseHex(line)) {}, -1);
		}
	}

	public MidiDevice.Info[] getDeviceInfo() {
		return new MidiDevice.Info[] { new MidiDevice.Info("Launchpad", "", "", "") {} };
	}

	public MidiDevice getDevice(MidiDevice.Info info) {
		return (MidiDevice) Proxy.newProxyInstance(null, new Class<?>[] { MidiDevice.class, Transmitter.class, Receiver.class }, (proxy, method, args) -> {
			if (method.getName().equals("send"))
				System.out.println(HexFormat.of().formatHex(((ShortMessage) args[0]).getMessage()));
			// Only the getMax calls give a number, 1, so MidiSystem accepts this device as both
			// receiver and transmitter. Every other call returns the proxy, so setReceiver keeps
			// nothing, unlike a real transmitter, and main feeds presses to the skill directly.
			return method.getName().startsWith("getMax") ? 1 : proxy;
		});
	}
}
