/*
 * Lays out the FlagManager's check boxes in a scrolled three-column grid above a row of Select all
 * and Deselect all buttons. The buttons only change the boxes' selected state; each FlagCheckBox's
 * own item listener then adds or removes its flag on the client.
 */
package gui.client.flags;

import data.Client;
import data.Data;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

public class FlagManagerPanel extends JPanel implements ActionListener {
	
	private static final long serialVersionUID = 2253129005354978043L;
	
	private final FlagManager flagMan;
	private final JButton add, remove;
	
	public FlagManagerPanel(Data data, Client client, String type) {
		this(new FlagManager(data, client, type));
	}
	
	public FlagManagerPanel(FlagManager flagMan) {
		this.flagMan = flagMan;
		
		JPanel boxes = new JPanel();
		// Zero rows means rows grow as needed to fit all boxes in three columns.
		boxes.setLayout(new GridLayout(0, 3));
		for(FlagCheckBox box : this.flagMan.getCheck()) boxes.add(box);
		JScrollPane scroll = new JScrollPane(boxes);
		scroll.setPreferredSize(new Dimension(300, 400));
		
		JPanel buttons = new JPanel();
		buttons.setAlignmentX(Component.LEFT_ALIGNMENT);
		add = new JButton("Select all");
		remove = new JButton("Deselect all");
		add.addActionListener(this);
		remove.addActionListener(this);
		buttons.add(add);
		buttons.add(remove);
		
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		add(scroll);
		add(buttons);
	}
	
	
	@Override
	public void actionPerformed(ActionEvent e) {
		JButton pressed = (JButton)e.getSource();
		// The source is compared by identity with the two stored buttons; setSelected fires an
		// item event only for boxes whose state actually changes.
		if(pressed == add) {
			for(FlagCheckBox box : flagMan.getCheck()) box.setSelected(true);
		} else if(pressed == remove) {
			for(FlagCheckBox box : flagMan.getCheck()) box.setSelected(false);
		}
	}
	
}
