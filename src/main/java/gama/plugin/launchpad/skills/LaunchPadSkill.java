/*
 * Connects a Launchpad to the host. As receiver of the system MIDI transmitter, send turns each
 * press into the last button name or pad point. The light actions queue short messages, and
 * updateDisplay sends them to the system receiver in order and clears the queue. setPadLight
 * lights the last pressed pad, so it needs a press first.
 */
package gama.plugin.launchpad.skills;

import gama.core.runtime.IScope;
import java.awt.Point;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

// Pads send note 16 * row + column, buttons control 104 to 111, 0 on release; a light is red + 16 * green + 12.
public class LaunchPadSkill implements Receiver {

	static final String[] BUTTONS = { "UP", "DOWN", "LEFT", "RIGHT", "SESSION", "USER1", "USER2", "MIXER" };
	static final Map<String, Integer> COLORS = Map.of("off", 12, "red", 15, "green", 60, "amber", 63);

	String buttonPressed;
	Point padPressed;
	final Receiver lights = MidiSystem.getReceiver();
	final List<ShortMessage> toShow = new ArrayList<>();

	public LaunchPadSkill() throws MidiUnavailableException {
		MidiSystem.getTransmitter().setReceiver(this);
	}

	public String getButtonPressed() { return buttonPressed; }

	public Point getPadPressed() { return padPressed; }

	@Override
	public void send(MidiMessage message, long timeStamp) {
		byte[] m = message.getMessage();
		// Velocity 0 means release, so a release never replaces the last press.
		if (m[2] == 0)
			return;
		// A high nibble of B0 is a control change, which is a top button; any other status is read
		// as a pad note, so note 37 gives Point(5, 2).
		if ((m[0] & 0xF0) == 0xB0)
			buttonPressed = BUTTONS[m[1] - 104];
		else
			padPressed = new Point(m[1] % 16, m[1] / 16);
	}

	public void close() {}

	public void resetPad(IScope scope) {
		toShow.clear();
		// Unsent lights are dropped first, so this control 0, value 0 message is the only one left
		// for the next updateDisplay.
		light(0xB0, 0, 0);
	}

	public void updateDisplay(IScope scope) {
		toShow.forEach(m -> lights.send(m, -1));
		toShow.clear();
	}

	public void setButtonLight(IScope scope) {
		int key = 104;
		// Keys run from 104 in list order, so the first color goes to UP, and more than eight
		// colors run past the buttons.
		for (Object color : (List<?>) scope.getArg("colors"))
			light(0xB0, key++, COLORS.get(color));
	}

	public void setPadLight(IScope scope) {
		light(0x90, 16 * padPressed.y + padPressed.x, COLORS.get(scope.getArg("color")));
	}

	private void light(int command, int key, int velocity) {
		toShow.add(new ShortMessage(new byte[] { (byte) command, (byte) key, (byte) velocity }) {});
	}
}
