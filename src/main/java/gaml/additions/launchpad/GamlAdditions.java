/*
 * Registers the LaunchPadSkill class with the GAML compiler under the skill name launchpadskill,
 * together with two read-only pad variables and four void actions. Calling initialize runs the
 * variable, action and skill registrations in that order. Each registered lambda casts the target
 * to LaunchPadSkill and delegates to the Java method of the same name.
 */
package gaml.additions.launchpad;

import gama.gaml.compilation.AbstractGamlAdditions;
import gama.gaml.compilation.GamaHelper;
import gama.plugin.launchpad.skills.LaunchPadSkill;

public class GamlAdditions extends AbstractGamlAdditions {

	@Override
	public void initialize() throws SecurityException, NoSuchMethodException {
		initializeVars();
		initializeAction();
		initializeSkill();
	}

	public void initializeVars() {

		// The getter returns null instead of throwing when no target is supplied, so reading
		// buttonPressed without an agent yields null.
		_var(LaunchPadSkill.class, desc(4, S("type", "4", "name", "buttonPressed")),
				(scope, agent, target, values) -> {
					if (target == null)
						return null;
					return ((LaunchPadSkill) target).getButtonPressed();
				},
				null,
				null);
		
		_var( LaunchPadSkill.class, desc(7, S("type", "7", "name", "padPressed")),
				(scope, agent, target, values) -> {
					if (target == null)
						return null;
					return ((LaunchPadSkill) target).getPadPressed();
				},
				null,
				null);
	}

	public void initializeAction() throws SecurityException, NoSuchMethodException {
		
		// The lambdas pass only the scope, so arguments declared in the descriptions, such as
		// colors, are not handed to the Java method directly.
		_action(
				
				new GamaHelper("resetPad", LaunchPadSkill.class, (scope, agent, target, values) -> {
					((LaunchPadSkill) target).resetPad(scope);
					// Null is returned because the action is declared with a void type.
					return null;
				}),
				
				desc("primitive", new Children(), "name", "resetPad", "type", Ti(void.class), "virtual", "false"),
				
				LaunchPadSkill.class.getMethod("resetPad", SC));
		
		_action(
				
				new GamaHelper("updateDisplay", LaunchPadSkill.class, (scope, agent, target, values) -> {
					((LaunchPadSkill) target).updateDisplay(scope);
					return null;
				}),
				
				desc("primitive", new Children(), "name", "updateDisplay", "type", Ti(void.class), "virtual", "false"),
				
				LaunchPadSkill.class.getMethod("updateDisplay", SC));
		
		_action(
				
				new GamaHelper("setButtonLight", LaunchPadSkill.class, (scope, agent, target, values) -> {
					((LaunchPadSkill) target).setButtonLight(scope);
					return null;
				}),
				
				desc("primitive", new Children(_arg("colors", 5, false)), "name", "setButtonLight", "type", Ti(void.class), "virtual", "false"),
				
				LaunchPadSkill.class.getMethod("setButtonLight", SC));
		
		_action(
				
				new GamaHelper("setPadLight", LaunchPadSkill.class, (scope, agent, target, values) -> {
					((LaunchPadSkill) target).setPadLight(scope);
					return null;
				}),
				
				desc("primitive", new Children(_arg("color", 4, false)), "name", "setPadLight", "type", Ti(void.class), "virtual", "false"),
				
				LaunchPadSkill.class.getMethod("setPadLight", SC));
	}

	public void initializeSkill() {

		// This registration runs after all variables and actions have been declared against
		// LaunchPadSkill.
		_skill("launchpadskill", LaunchPadSkill.class, AS);
	}

}
