/*
 * A crate created with status -2 and a row number, whose explode can set off nearby crates; its
 * update adds nothing to Crate's.
 */
package com.bridetia.cratesondeck;

public final class SlidingCrate extends Crate {
	
	/** Constructors **/
	
	public SlidingCrate(float x, float y, int i) {
		super(x, y);
		this.status = -2;
		this.row = i;
	}
	
	/** Methods - Public **/
    
    @Override
    public final void explode() {

        super.explode();
        // chain the explosion to neighbouring crates in the same row or column
        for (int i = 0; i < BoardScreen.items.size(); i++) {
            Crate other = BoardScreen.items.get(i);
            // Adjacent means same x or y and at most one size apart on the other axis; crates with
            // status -3, frozen or destroyed are skipped. The first explode resets elapsed to 0,
            // so it spreads nothing; a call after more than 0.08 of accumulated update time does.
            if ((other.position.x != position.x || other.position.y != position.y) && other.status != -3 && other.frozen != 1 && other.destroyed != 1 && (Math.abs(other.position.x - position.x) <= other.width && other.position.y == position.y || Math.abs(other.position.y - position.y) <= other.height && other.position.x == position.x) && elapsed > 0.08f) {

                other.explode();
            }
        }
    }

    @Override
    public final void update(float delta) {
        super.update(delta);

    }
}
