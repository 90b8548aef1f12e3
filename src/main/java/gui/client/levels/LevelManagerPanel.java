/*
 * Wraps a LevelManager in a panel, adding its check control and then its box control under the
 * panel's default flow layout.
 */
package gui.client.levels;

import data.Client;
import data.Data;

import javax.swing.JPanel;

public class LevelManagerPanel extends JPanel
{
	private static final long serialVersionUID = -3006845839212317536L;
	private final LevelManager levelMan;
	
	public LevelManagerPanel(Data data, Client client, String type)
	{
		this(new LevelManager(data, client, type));
	}
	
	public LevelManagerPanel(LevelManager levelMan)
	{
		this.levelMan = levelMan;
		add(this.levelMan.getCheck());
		add(this.levelMan.getBox());
	}
}
